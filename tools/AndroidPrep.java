import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Does the Android steps that Maven cannot do, for a plain-Maven + Robolectric build.
 * Run from the project root (exec-maven-plugin does it in generate-sources), after
 * maven-dependency-plugin has copied the AARs into target/aars/main and target/aars/test:
 *
 *  1. unzips each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs: target/test-classes)
 *  2. copies src/main/res and each AAR's res/ to target/android/res/NAME, rewriting what Debian's aapt (v1)
 *     rejects but aapt2 accepts: <id name=".."/>, <macro> (inlined at @macro/ uses), <dimen>30%</dimen>,
 *     format= on android:* attrs and duplicate <attr> in a declare-styleable, "@id/x" used before "@+id/x"
 *  3. runs aapt: R.java for the app package and for every library package that has resources
 *     (into target/generated-sources/r, compiled here into target/classes) and the resource APK
 *     target/android/resources.ap_
 *  4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
 *
 *  0. copies the files of build-list.txt and stubs/src to target/app-src, the build's source root
 * Usage: java tools/AndroidPrep.java ANDROID_JAR [PACKAGE_IF_MANIFEST_HAS_NONE [MIN_SDK [TARGET_SDK]]]
 * ANDROID_JAR: android.jar/framework-res.apk/android-all jar whose resources.arsc aapt links against.
 */
public class AndroidPrep {
  static final Path T = Paths.get("target");

  public static void main(String[] args) throws Exception {
    Path androidJar = Paths.get(args[0]);
    copyBuildList();
    Path manifest = prepareManifest(args.length > 1 ? args[1] : null, args.length > 2 ? args[2] : "24", args.length > 3 ? args[3] : "35");
    Path classes = T.resolve("classes"), testClasses = T.resolve("test-classes");
    Path resOut = T.resolve("android/res"), rOut = T.resolve("generated-sources/r");
    deleteTree(resOut);
    deleteTree(rOut);
    deleteTree(classes.resolve("META-INF/services"));
    deleteTree(testClasses.resolve("META-INF/services"));
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);
    Files.createDirectories(rOut);

    List<String> aaptArgs = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", androidJar.toString(),
        "-J", rOut.toString(), "-F", T.resolve("android/resources.ap_").toString()));
    if (Files.isDirectory(Paths.get("src/main/assets"))) aaptArgs.addAll(List.of("-A", "src/main/assets"));
    Set<String> packages = new TreeSet<>();
    Map<String, String> macros = new HashMap<>();
    List<Path> libResDirs = new ArrayList<>();
    // the app's own res/ goes first (it wins over libraries) and gets the same aapt2->aapt fix-ups
    Path appRes = resOut.resolve("app");
    copyTree(Paths.get("src/main/res"), appRes);
    libResDirs.add(appRes);
    collectMacros(appRes, macros);

    for (String scope : List.of("main", "test")) {
      Path dir = T.resolve("aars").resolve(scope);
      if (!Files.isDirectory(dir)) continue;
      List<Path> aars;
      try (Stream<Path> s = Files.list(dir)) {
        aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
      }
      for (Path aar : aars) {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path libRes = resOut.resolve(name);
        boolean hasR = false;
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
          for (ZipEntry e : Collections.list(zip.entries())) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
              try (InputStream in = zip.getInputStream(e)) {
                unjar(in, scope.equals("main") ? classes : testClasses);
              }
            } else if (n.startsWith("res/")) {
              Path out = libRes.resolve(n.substring(4));
              Files.createDirectories(out.getParent());
              try (InputStream in = zip.getInputStream(e)) {
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
              }
            } else if (n.equals("R.txt")) {
              hasR = e.getSize() > 0;
            } else if (n.equals("AndroidManifest.xml")) {
              String m = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
              Matcher mm = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(m);
              if (mm.find()) pkg = mm.group(1);
            }
          }
        }
        if (Files.isDirectory(libRes)) {
          libResDirs.add(libRes);
          collectMacros(libRes, macros);
        }
        if (hasR && pkg != null) packages.add(pkg);
      }
    }
    for (Path libRes : libResDirs) {
      fixResources(libRes, macros);
      aaptArgs.addAll(List.of("-S", libRes.toString()));
    }
    packages.remove(appPackage);
    if (!packages.isEmpty()) aaptArgs.addAll(List.of("--extra-packages", String.join(":", packages)));

    Process p = new ProcessBuilder(aaptArgs).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", aaptArgs));

    // compile the R classes right away: kotlinc then sees them as classes, not 80 MB of Java source
    List<String> rFiles;
    try (Stream<Path> s = Files.walk(rOut)) {
      rFiles = s.filter(f -> f.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList());
    }
    List<String> javacArgs = new ArrayList<>(List.of("-nowarn", "-encoding", "UTF-8", "-d", classes.toString()));
    javacArgs.addAll(rFiles);
    if (javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, javacArgs.toArray(new String[0])) != 0)
      throw new IllegalStateException("javac failed on R.java");

    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg,
        "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
      + "android_resource_apk=" + T.resolve("android/resources.ap_").toAbsolutePath() + "\n"
      + "android_custom_package=" + appPackage + "\n");
    System.out.println("AndroidPrep: " + (libResDirs.size() - 1) + " library res dirs, R for " + (packages.size() + 1) + " packages");
  }

  static String appPackage;

  /** target/app-src = the files of build-list.txt (paths under src/main/java) plus stubs/src: what kotlinc and javac build. */
  static void copyBuildList() throws IOException {
    Path out = T.resolve("app-src");
    deleteTree(out);
    int listed = 0;
    for (String line : Files.readAllLines(Paths.get("build-list.txt"))) {
      line = line.trim();
      if (line.isEmpty() || line.startsWith("#")) continue;
      Path f = Paths.get("src/main/java").resolve(line);
      if (!Files.isRegularFile(f)) throw new IllegalStateException("build-list.txt: no such file " + f);
      Files.createDirectories(out.resolve(line).getParent());
      Files.copy(f, out.resolve(line));
      listed++;
    }
    // the library replacements call into the app's own classes: they join the build with it
    if (listed > 0 && Files.isDirectory(Paths.get("stubs/src"))) copyTree(Paths.get("stubs/src"), out);
  }

  /** Copy of src/main/AndroidManifest.xml with what AGP would add: package (AGP 8 "namespace"), uses-sdk. */
  static Path prepareManifest(String namespace, String minSdk, String targetSdk) throws IOException {
    String m = Files.readString(Paths.get("src/main/AndroidManifest.xml"));
    Matcher pm = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(m);
    if (pm.find()) appPackage = pm.group(1);
    else if (namespace != null) m = m.replaceFirst("<manifest\\b", "<manifest package=\"" + (appPackage = namespace) + "\"");
    else throw new IllegalStateException("AndroidManifest.xml has no package=: pass the namespace as 2nd argument");
    m = m.replace("${applicationId}", appPackage);
    if (!m.contains("<uses-sdk")) m = m.replaceFirst("(<manifest\\b[^>]*>)", "$1\n    <uses-sdk android:minSdkVersion=\""
        + minSdk + "\" android:targetSdkVersion=\"" + targetSdk + "\" />");
    Path out = T.resolve("android/AndroidManifest.xml");
    Files.createDirectories(out.getParent());
    Files.writeString(out, m);
    return out;
  }

  static void unjar(InputStream in, Path dest) throws IOException {
    ZipInputStream z = new ZipInputStream(in);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
      // of META-INF keep what kotlinc (*.kotlin_module: top-level functions) and ServiceLoader need
      boolean service = n.startsWith("META-INF/services/");
      if (n.startsWith("META-INF/") && !service && !n.endsWith(".kotlin_module")) continue;
      Path out = dest.resolve(n).normalize();
      if (!out.startsWith(dest)) continue;
      Files.createDirectories(out.getParent());
      if (service) Files.write(out, (new String(z.readAllBytes(), StandardCharsets.UTF_8) + "\n").getBytes(StandardCharsets.UTF_8),
          StandardOpenOption.CREATE, StandardOpenOption.APPEND);
      else Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  static final Pattern ANDROID_ATTR_WITH_FORMAT = Pattern.compile("<attr\\s[^>]*?name=\"(android:[^\"]+)\"[^>]*?/>");
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
  static final Pattern SELF_CLOSING_ATTR = Pattern.compile("\\s*<attr\\s+name=\"([^\"]+)\"\\s*/>");

  static List<Path> xmlFiles(Path res) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      return s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
    }
  }

  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    for (Path f : xmlFiles(res)) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = MACRO.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
  }

  static String expand(String value, Map<String, String> macros, int depth) {
    if (depth > 20) throw new IllegalStateException("macro loop at " + value);
    Matcher m = MACRO_REF.matcher(value);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String v = macros.get(m.group(1));
      if (v == null) throw new IllegalStateException("unknown macro " + m.group());
      m.appendReplacement(sb, Matcher.quoteReplacement(expand(v, macros, depth + 1)));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  /** Rewrites resource XML that only aapt2 understands into what aapt v1 accepts. */
  static void fixResources(Path res, Map<String, String> macros) throws IOException {
    for (Path f : xmlFiles(res)) {
      String s = Files.readString(f), o = s;
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      if (values) {
        s = MACRO.matcher(s).replaceAll("");
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
        s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
        s = ANDROID_ATTR_WITH_FORMAT.matcher(s).replaceAll("<attr name=\"$1\"/>");
        Matcher st = STYLEABLE.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (st.find()) {
          Set<String> seen = new HashSet<>();
          Matcher a = SELF_CLOSING_ATTR.matcher(st.group(2));
          StringBuilder body = new StringBuilder();
          while (a.find()) a.appendReplacement(body, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
          a.appendTail(body);
          st.appendReplacement(sb, Matcher.quoteReplacement(st.group(1) + body + st.group(3)));
        }
        st.appendTail(sb);
        s = sb.toString();
      }
      else s = s.replace("\"@id/", "\"@+id/"); // aapt v1 wants ids declared before use
      if (s.contains("@macro/")) s = expand(s, macros, 0);
      if (!s.equals(o)) Files.writeString(f, s);
    }
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path out = to.resolve(from.relativize(f).toString());
        Files.createDirectories(out.getParent());
        Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
