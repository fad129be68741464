/*
 * STUB: the server stand-in. The app's real web service (an ASP.NET .asmx SOAP service, the NP module API and
 * the AEPS handler) can't be reached, so this small JDK HttpServer answers the same three channels on
 * 127.0.0.1, with state kept in memory and seeded from stubs/server/stubserver/seed.properties:
 *  - MR channel: POST .../*.asmx, SOAP 1.2 (<Method><strRequest>&lt;MRREQ&gt;...</strRequest></Method>) or the
 *    HTTP-POST form .../AppService.asmx/Method (field strRequest); reply {"MRRESP":{"STCODE":"0","STMSG":...}}
 *    inside the SOAP/XML result.
 *  - NP channel: any method NPWA_* (POST {base}NPWAPI/{method}, body = the XML or form field strRequest, or SOAP);
 *    reply {"STCODE":0,"STMSG":...}.
 *  - AEPS channel: POST .../AEPS1Service.ashx?Method=N, CData = Base64 JSON (form field, query or raw body).
 * Start: StubServer s = StubServer.start(0); network.ApiServiceProvider.setBaseUrl(s.baseUrl()); ... s.stop();
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    /** A reply: code "0" = success; body = STMSG; extra = keys beside STCODE/STMSG. */
    static final class Reply {
        final String code; final Object body; final Map<String, Object> extra = new LinkedHashMap<>();
        Reply(String code, Object body) { this.code = code; this.body = body; }
        Reply with(Object... kv) { for (int i = 0; i < kv.length; i += 2) extra.put((String) kv[i], kv[i + 1]); return this; }
    }

    /** A request: method name, REQTYPE and the XML (or JSON for AEPS). */
    static final class Req {
        final String method, xml;
        Req(String method, String xml) { this.method = method; this.xml = xml; }
        String t(String tag) { return tag(xml, tag); }
        double amt(String tag) { try { return Double.parseDouble(t(tag).trim()); } catch (Exception e) { return -1; } }
    }

    interface Op { Reply run(Req r); }

    private final HttpServer http;
    private final Properties seed = new Properties();
    private final Map<String, Op> ops = new HashMap<>();
    private final Random random = new Random();
    private final Object lock = new Object();
    // state
    final Map<String, String> member = new LinkedHashMap<>();
    double balance, discount, dmrBalance;
    final List<Map<String, Object>> transactions = new ArrayList<>(), ledger = new ArrayList<>(), complaints = new ArrayList<>(),
            topups = new ArrayList<>(), vouchers = new ArrayList<>(), members = new ArrayList<>(), enquiries = new ArrayList<>(),
            transfers = new ArrayList<>(), memberLedger = new ArrayList<>(), npComplaints = new ArrayList<>(), npTransactions = new ArrayList<>(), settlements = new ArrayList<>(), selfBanks = new ArrayList<>(), aepsTxns = new ArrayList<>(), kycUploads = new ArrayList<>(), upiAtmTxns = new ArrayList<>();
    final Map<String, List<Map<String, Object>>> beneficiaries = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Map<String, Double> paid = new HashMap<>();   // paid on bills, by "biller|account"
    private String lastOtp;
    private int seq = 1000;

    private StubServer(int port) throws IOException {
        loadSeed();
        registerOps();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1 (port 0 = a free port). */
    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }
    public void stop() { http.stop(0); }
    /** The last OTP issued (what the SMS would carry). */
    public String lastOtp() { return lastOtp; }
    public double balance() { synchronized (lock) { return balance; } }
    public String seed(String key) { return seed.getProperty(key); }
    /** A member field as the server holds it now (e.g. smspin, password, deviceId); set: test hook, e.g. userRole. */
    public String member(String key) { synchronized (lock) { return member.get(key); } }
    public void member(String key, String value) { synchronized (lock) { member.put(key, value); } }

    // ---------------------------------------------------------------- seed
    private void loadSeed() throws IOException {
        Path p = Paths.get(System.getProperty("stub.seed", "stubs/server/stubserver/seed.properties"));
        try (InputStream in = Files.exists(p) ? Files.newInputStream(p) : StubServer.class.getResourceAsStream("seed.properties")) {
            if (in == null) throw new IOException("seed.properties not found: " + p.toAbsolutePath());
            seed.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
        }
        for (String k : seed.stringPropertyNames()) if (k.startsWith("member.")) member.put(k.substring(7), seed.getProperty(k));
        balance = Double.parseDouble(member.get("balance"));
        discount = Double.parseDouble(member.get("discount"));
        dmrBalance = Double.parseDouble(member.get("dmrBalance"));
        for (String[] t : rows("topupRequest")) topups.add(m("FIRMNAME", t[0], "ORDERID", String.valueOf(++seq), "ORDERAMT", t[2], "MEMBERCODE", t[1], "TOPUPAMT", t[2],
                "BANKNAME", t[3], "PAYMENTMODE", t[4], "DISCPER", "0", "DISCRS", "0.00", "ORDERDATE", now(), "WT", "1", "WTN", "Main", "STATUS", "0",
                "PAYER", t[0], "TOPUPBY", "", "TOPUPDATE", "", "REMARKS", ""));
        for (String[] b : rows("dmrBene")) beneficiaries.computeIfAbsent(b[0], k -> new ArrayList<>()).add(m("RNO", b[1], "RID", b[1], "RNM", b[2], "RMNO", b[3],
                "BKID", b[4], "RBNM", bankName(b[4]), "RIFSC", b[5], "RACNO", b[6], "ASTATUS", "1"));
        for (String[] t : rows("dmrTransfer")) transfers.add(m("TRNID", String.valueOf(++seq), "TRNDATE", now(), "SMN", t[0], "RMN", t[1], "RNM", t[2], "ACNO", t[3],
                "BANK", bankName(t[4]), "IFSC", "", "AMT", t[5], "AMOUNT", t[5], "CHARGE", money(charge(Double.parseDouble(t[5]))), "FEES", money(charge(Double.parseDouble(t[5]))), "MODE", "IMPS", "STATUS", t.length > 6 ? t[6] : "1", "STATUSMSG", t.length > 6 && t[6].equals("3") ? "FAILED" : "SUCCESS", "UTR", "UTR" + seq));
        for (String[] d : rows("downline")) members.add(m("FIRMNAME", d[0], "MEMBERNAME", d[1], "MOBILENO", d[2], "COMMISSION", d[3],
                "BALANCE", d[4], "MEMBERID", d[5], "MEMBERCODE", d[6], "DMRBAL", d[7]));
    }

    /** Rows "prefix.N=a|b|c" in N order. */
    List<String[]> rows(String prefix) {
        List<String[]> out = new ArrayList<>();
        for (int i = 1; seed.getProperty(prefix + "." + i) != null; i++) out.add(seed.getProperty(prefix + "." + i).split("\\|", -1));
        return out;
    }

    /** Pairs "id:name|id:name" of a list property. */
    List<String[]> pairs(String key) {
        List<String[]> out = new ArrayList<>();
        for (String s : seed.getProperty(key, "").split("\\|")) if (!s.isEmpty()) out.add(s.split(":", -1));
        return out;
    }

    // ---------------------------------------------------------------- HTTP
    private int failStatus;
    private String failBody;

    /** Test hook: the next request is answered with this HTTP status and body (e.g. 500, or 200 with text that holds no JSON). */
    public void failNext(int status, String body) { synchronized (lock) { failStatus = status; failBody = body; } }

    private void handle(HttpExchange ex) throws IOException {
        synchronized (lock) {
            if (failStatus != 0) { int st = failStatus; failStatus = 0; ex.getRequestBody().readAllBytes(); send(ex, st, "text/plain", failBody); return; }
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
        String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String out, outType = "application/json; charset=utf-8";
        try {
            synchronized (lock) {
                if (path.endsWith(".ashx")) {
                    out = aeps(query, body, ctype);
                } else {
                    Map<String, String> form = ctype.startsWith("application/x-www-form-urlencoded") ? form(body) : Map.of();
                    String method = null, xml;
                    Matcher soap = Pattern.compile("<(?:\\w+:)?Body>\\s*<(\\w+)[^>]*>").matcher(body);
                    if (soap.find()) { method = soap.group(1); xml = unescape(tag(body, "strRequest")); }
                    else xml = form.containsKey("strRequest") ? form.get("strRequest") : body;
                    if (method == null) method = path.substring(path.lastIndexOf('/') + 1);
                    Reply r = dispatch(method, xml);
                    if (method.startsWith("NPWA_")) out = npJson(r);
                    else {
                        String json = "{\"MRRESP\":" + json(mr(r)) + "}";
                        outType = "application/soap+xml; charset=utf-8";
                        out = soap.find(0) ? "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body><"
                                + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + json + "</" + method + "Result></" + method
                                + "Response></soap:Body></soap:Envelope>" : "<?xml version=\"1.0\" encoding=\"utf-8\"?><string xmlns=\"http://tempuri.org/\">" + json + "</string>";
                    }
                }
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", "Server Error: " + e);
            return;
        }
        send(ex, 200, outType, out);
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    static Map<String, String> form(String body) {
        Map<String, String> f = new HashMap<>();
        for (String kv : body.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) f.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return f;
    }

    /** Text of the last non-empty <tag>…</tag> ("" when none): an envelope's empty UID/PWD lose to the request's own. */
    static String tag(String xml, String tag) {
        Matcher m = Pattern.compile("<" + tag + ">(.*?)</" + tag + ">", Pattern.DOTALL).matcher(xml);
        String v = "";
        while (m.find()) if (!m.group(1).isEmpty()) v = m.group(1);
        return v;
    }

    static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&#39;", "'").replace("&amp;", "&");
    }

    /** A field of a flat JSON object ("" when absent). */
    static String jget(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[^,}\\s]+)").matcher(json);
        return !m.find() ? "" : m.group(2) != null ? m.group(2) : m.group(1);
    }

    private Map<String, Object> mr(Reply r) {
        Map<String, Object> o = m("STCODE", r.code, "STMSG", r.body);
        o.putAll(r.extra);
        return o;
    }

    private String npJson(Reply r) {
        Map<String, Object> o = m("STCODE", Integer.parseInt(r.code), "STMSG", r.body);
        o.putAll(r.extra);
        return json(o);
    }

    // ---------------------------------------------------------------- dispatch
    Reply dispatch(String method, String xml) {
        Req r = new Req(method, xml);
        Op op = ops.get(r.t("REQTYPE"));
        if (op == null) op = ops.get(method);
        if (op == null) return fail("Unknown request: " + method + " / " + r.t("REQTYPE"));
        if (!open.contains(r.t("REQTYPE")) && !open.contains(method) && !method.startsWith("NPWA_")) {
            boolean byUserId = r.t("MOBILENO").isEmpty();   // UID and PWD: the login's user id and password
            String user = byUserId ? unescape(r.t("UID")) : r.t("MOBILENO");
            String pin = byUserId ? unescape(r.t("PWD")) : r.t("SMSPWD");
            if (!user.equals(member.get("mobile")) || !pin.equals(member.get(byUserId ? "password" : "smspin"))) return new Reply("1", "Invalid Mobile No or SMS PIN");
        }
        Reply out = op.run(r);
        if (!(out.body instanceof List) || r.t("FDT").isEmpty() && r.t("TDT").isEmpty()) return out;
        Reply dated = new Reply(out.code, filter((List<Map<String, Object>>) out.body, x -> dated(r, x)));   // a report lists the rows dated FDT..TDT
        dated.extra.putAll(out.extra);
        return dated;
    }

    /** Whether a row's date (TRNDATE, ORDERDATE or VDATE) lies in the request's FDT..TDT (d/M/yyyy); a missing bound or date leaves it in. */
    static boolean dated(Req r, Object row) {
        Map<?, ?> x = row instanceof Map ? (Map<?, ?>) row : Map.of();
        Date d = day(x.get("TRNDATE") != null ? x.get("TRNDATE") : x.get("ORDERDATE") != null ? x.get("ORDERDATE") : x.get("VDATE")), from = day(r.t("FDT")), to = day(r.t("TDT"));
        return d == null || (from == null || !d.before(from)) && (to == null || !d.after(to));
    }

    static Date day(Object text) {
        SimpleDateFormat f = new SimpleDateFormat("d/M/yyyy");
        f.setLenient(false);
        try { return text == null ? null : f.parse(text.toString()); } catch (java.text.ParseException e) { return null; }
    }

    private final java.util.Set<String> open = new java.util.HashSet<>(List.of("LOGIN", "DoLogin", "VOTP", "FORPAS", "MENQ", "LOGOUT"));

    static Reply ok(Object body) { return new Reply("0", body); }
    static Reply fail(String msg) { return new Reply("1", msg); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static String money(double d) { return String.format(java.util.Locale.ROOT, "%.2f", d); }
    static String now() { return new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", java.util.Locale.ENGLISH).format(new Date()); }   // as the app parses server dates
    String next() { return String.valueOf(++seq); }

    String issueOtp(String key) {
        lastOtp = String.format("%06d", random.nextInt(1000000));
        otps.put(key, lastOtp);
        return lastOtp;
    }

    boolean checkOtp(String key, String otp) { return otp != null && otp.equals(otps.get(key)) && otps.remove(key) != null; }   // a wrong try leaves it in force

    /** Moves the balance for a payment and records it; null when it can't be paid. */
    Map<String, Object> pay(String kind, String service, String number, double amt, String remark) {
        if (amt <= 0 || amt > balance) return null;
        balance -= amt;
        double disc = commission(service, amt);
        discount += disc;
        Map<String, Object> t = m("TRNNO", next(), "SERVICEID", service, "SERVICETYPE", kind, "TRNDATE", now(), "AMOUNT", money(amt),
                "STATUS", "1", "STATUSMSG", "SUCCESS", "OPRI", "OP" + seq, "RTDP", money(disc * 100 / amt), "RTDR", money(disc), "PID", number, "FIRMNAME", member.get("firmName"), "CNO", number,
                "SERVICENAME", remark, "CUSTOMERMOBILE", number, "STATUSTEXT", "SUCCESS", "OPRID", "OP" + seq, "MEMBERCODE", member.get("memberCode"));
        transactions.add(0, t);
        ledger.add(0, m("TRNDATE", now(), "PARTICULARS", remark + " " + number, "CRAMT", "0.00", "DRAMT", money(amt), "BALANCE", money(balance)));
        return t;
    }

    /** The member's discount (Rs) on an amount for an operator, from the matrix of the member's pattern (as GDM answers). */
    double commission(String service, double amt) {
        for (String[] d : rows("discount")) if (d[0].equals(member.get("patternId")) && d[1].equals(service))
            return d[3].equals("%") ? Math.round(amt * Double.parseDouble(d[2])) / 100.0 : Double.parseDouble(d[2]);
        return 0;
    }

    /** Rows as the STMSG array; no rows give an empty array (each screen's own no-data text). */
    Reply list(List<?> rows) { return ok(rows); }

    List<Map<String, Object>> filter(List<Map<String, Object>> rows, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : rows) if (p.test(x)) out.add(x);
        return out;
    }

    String[] operator(String code) {
        for (String[] o : rows("operator")) if (o[2].equalsIgnoreCase(code) || o[0].equals(code) || o[5].equals(code)) return o;
        return null;
    }

    /** The seeded bill of a biller (service id) and account: SID|ACCOUNT|NAME|AMOUNT|BILLDATE|DUEDATE|BILLNO|PERIOD, AMOUNT less what
     *  was paid on it; null when none or paid in full. */
    String[] bill(String sid, String account) {
        for (String[] b : rows("bill")) if (b[0].equals(sid) && b[1].equals(account.trim())) {
            double due = Double.parseDouble(b[3]) - paid.getOrDefault(sid + "|" + b[1], 0.0);
            b[3] = money(due);
            return due < 0.005 ? null : b;
        }
        return null;
    }

    Map<String, Object> loginData() {
        return m("MEMBERCODE", member.get("memberCode"), "MEMID", member.get("memId"), "FNAME", member.get("firstName"), "LNAME", member.get("lastName"),
                "FIRMNAME", member.get("firmName"), "FIRMADDRESS", member.get("address"), "FIRMCITY", member.get("city"), "FIRMEMAIL", member.get("email"),
                "MOBNO", member.get("mobile"), "SMSPASS", member.get("smspin"), "USERROLE", member.get("userRole"), "STATEID", member.get("stateId"),
                "PINCODE", member.get("pinCode"), "PANCARNO", member.get("pan"), "AADHAARNO", member.get("aadhaar"), "BALANCE", money(balance),
                "COMMISSION", money(discount), "OUTSTANDING", "0.00", "DISCOUNT", money(discount), "OS", "0.00", "LOGINLOGID", next(), "KYCSTATUS", member.getOrDefault("kycStatus", "1"), "KYCMESSAGE", "KYC Approved",
                "MENURIGHTS", member.get("menuRights"), "ISPASSEXPIRED", Boolean.parseBoolean(member.get("passExpired")),
                "PASSEXPIREMSG", Boolean.parseBoolean(member.get("passExpired")) ? "Your password has expired." : "", "ISDMRWALLET", true, "ISMPLAN", true,
                "ISMOBIKWIK", false, "ISEZTMPLAN", false, "ISOPERATORCHECK", true, "ISVERIFICATIONENABLED", true, "ISCONFIRMFIELDS", false, "ISKYCMANDATORY", false,
                "OTPSTATUS", Boolean.parseBoolean(member.get("loginOtp")) ? 1 : 0, "CUNO", "1800-000-000", "CUEMAIL", "support@example.com", "VERSION", "1");
    }

    // ---------------------------------------------------------------- operations (key = REQTYPE or method name)
    private void registerOps() {
        // login / session
        ops.put("LOGIN", r -> {
            String user = !r.t("USERID").isEmpty() ? unescape(r.t("USERID")) : r.t("UID"), pwd = !r.t("PASSWORD").isEmpty() ? unescape(r.t("PASSWORD")) : r.t("PWD");
            if (!user.equals(member.get("mobile")) || !pwd.equals(member.get("password"))) return fail("Invalid User ID or Password");
            if (Boolean.parseBoolean(member.get("loginOtp"))) issueOtp("login:" + member.get("mobile"));
            return ok(loginData());
        });
        ops.put("DoLogin", ops.get("LOGIN"));
        ops.put("VOTP", r -> checkOtp("login:" + r.t("MOBILENO"), r.t("OTP")) ? ok(loginData()) : fail("Invalid OTP"));
        ops.put("FORPAS", r -> r.t("MOBILENO").equals(member.get("mobile")) && (r.t("SMSPWD").isEmpty() || r.t("SMSPWD").equals(member.get("smspin")))
                ? ok("Password sent to your registered mobile number") : fail("Invalid Mobile No or SMS PIN"));
        ops.put("LOGOUT", r -> ok("Logout Successfully"));
        ops.put("FORSMS", r -> ok("SMS PIN sent to your registered mobile number"));
        ops.put("CHPWD", r -> {
            if (!unescape(r.t("OPWD")).equals(member.get("password"))) return fail("Invalid Old Password");
            member.put("password", unescape(r.t("NPWD")));
            return ok("Password Changed Successfully");
        });
        ops.put("CHSMS", r -> {
            if (!unescape(r.t("OSMSPWD")).equals(member.get("smspin"))) return fail("Invalid Old SMS PIN");
            member.put("smspin", unescape(r.t("NSMSPWD")));
            return ok("SMS PIN Changed Successfully");
        });
        ops.put("MDI", r -> { member.put("deviceId", r.t("DEVID")); return ok("Device Mapped Successfully"); });
        ops.put("CTCR", r -> ok("Call request registered, we will call you shortly"));
        ops.put("NWGAK", r -> ok("Access Granted").with("SESSIONID", seed.getProperty("np.sessionId"), "ACCESSKEY", seed.getProperty("np.accessKey"), "ACCESSTO", "1"));
        // UPI ATM: the member's step (upiAtm: ONBOARD, CHANGE_MOB, KYC, INPUT, QR, PAID) answers the status and each
        // step's request moves it on; the customer's UPI payment counts as made once the QR has been shown
        ops.put("NPPUAKS", r -> {
            switch (member.get("upiAtm")) {
                case "ONBOARD": return new Reply("2", "UPI ATM Onboarding Pending");
                case "CHANGE_MOB": return new Reply("3", "Change Mobile Number");
                case "KYC": member.put("upiAtmRef", "REF" + next()); return ok(m("PIDWADH", "", "REFKEY", member.get("upiAtmRef")));
                case "QR": return new Reply("4", "QR Pending");
                case "PAID": {
                    double a = Double.parseDouble(member.get("upiAtmAmt"));
                    balance += a;   // the shop's cash paid out comes back to its wallet
                    upiAtmTxns.add(0, m("TRNID", next(), "TRNDATE", now(), "AMOUNT", money(a), "FEES", "0.00", "STATUS", "1", "STATUSMSG", "SUCCESS", "UTR", "UTR" + seq,
                            "CMNO", member.get("upiAtmMobile"), "MEMBERCODE", member.get("memberCode"), "FIRMNAME", member.get("firmName"), "REMARKS", "UPI ATM"));
                    member.put("upiAtm", "INPUT");
                    return new Reply("5", "UPI ATM Withdrawal of Rs " + money(a) + " Successful, TRNID " + seq);
                }
                default: return new Reply("1", "Enter Amount");
            }
        });
        Op upiAtmMobile = r -> {
            String mob = r.t("MOBILE");
            if (!mob.matches("[6-9]\\d{9}")) return fail("Invalid Mobile Number");
            boolean taken = !filter(members, x -> mob.equals(x.get("MOBILENO"))).isEmpty();
            if (taken && r.t("REQTYPE").equals("NPPUACM")) return fail("Mobile Number " + mob + " is registered with another merchant");
            member.put("upiAtmMobile", mob);
            member.put("upiAtm", taken ? "CHANGE_MOB" : "KYC");
            return ok(taken ? "Mobile Number " + mob + " is registered with another merchant, please change it" : "Mobile Number " + mob + " Registered");
        };
        ops.put("NPPUAOB", upiAtmMobile);
        ops.put("NPPUACM", upiAtmMobile);
        ops.put("NPPUAKYC", r -> {
            if (!"KYC".equals(member.get("upiAtm")) || !r.t("REFKEY").equals(member.get("upiAtmRef"))) return fail("Invalid Reference Key");
            if (!r.t("PIDDATA").contains("errCode=\"0\"")) return fail("Fingerprint Capture Failed");
            member.put("upiAtm", "INPUT");
            return ok("KYC Completed Successfully");
        });
        ops.put("NPPUATR", r -> {
            double a = r.amt("AMT");
            if (!"INPUT".equals(member.get("upiAtm"))) return fail("UPI ATM KYC Pending");
            if (a < 1 || a > 10000) return fail("Invalid Amount, UPI ATM withdrawal is Rs 1 to 10000");
            member.put("upiAtmAmt", money(a));
            member.put("upiAtm", "QR");
            return ok("QR Generated for Rs " + money(a));
        });
        ops.put("NPPUAQR", r -> {
            if (!"QR".equals(member.get("upiAtm")) && !"PAID".equals(member.get("upiAtm"))) return fail("No Pending Withdrawal");
            member.put("upiAtm", "PAID");
            return ok("upi://pay?pa=" + member.get("upiAtmMobile") + "@npp&pn=" + member.get("firmName") + "&am=" + member.get("upiAtmAmt") + "&tr=UA" + seq);
        });
        ops.put("NPUATRP", r -> list(filter(upiAtmTxns, t -> (r.t("CMNO").isEmpty() || r.t("CMNO").equals(t.get("CMNO"))) && (r.t("TRNID").isEmpty() || r.t("TRNID").equals(t.get("TRNID"))))));
        // home
        ops.put("BAL", r -> ok(m("BALANCE", money(balance), "DMRBAL", money(dmrBalance), "DISCOUNT", money(discount), "OS", "0.00")).with("BALANCE", money(balance)));
        ops.put("RED", r -> {
            double a = r.t("AMT").trim().isEmpty() ? discount : r.amt("AMT");   // Redeem All sends no amount: the whole commission
            if (a <= 0 || a > discount) return fail("Invalid Redeem Amount");
            discount -= a; balance += a;
            ledger.add(0, m("TRNDATE", now(), "PARTICULARS", "Discount Redeem", "CRAMT", money(a), "DRAMT", "0.00", "BALANCE", money(balance)));
            return ok("Discount Redeemed Successfully").with("BALANCE", money(balance), "DISCOUNT", money(discount), "OS", "0.00");
        });
        ops.put("GNL", r -> { List<Object> l = new ArrayList<>(); for (String n : seed.getProperty("news").split("\\|")) l.add(m("NEWS", n)); return ok(l); });
        ops.put("GNOTL", r -> { List<Object> l = new ArrayList<>(); for (String n : seed.getProperty("notifications").split("\\|")) l.add(m("TEXT", n)); return ok(l); });
        ops.put("GSL", r -> { List<Object> l = new ArrayList<>(); for (String[] o : rows("operator")) l.add(m("SERVICEID", o[0], "SERVICENAME", o[1],
                "SMSCODE", o[2], "SERVICETYPE", o[3], "SERVICEMODE", o[4], "OPERATORID", o[5], "LINK", o[6], "UB", o[7])); return ok(l); });
        ops.put("GPM", r -> { List<Object> l = new ArrayList<>(); for (String[] p : pairs("paymentModes")) l.add(m("ID", p[0], "NAME", p[1])); return ok(l); });
        ops.put("GSTL", r -> { List<Object> l = new ArrayList<>(); for (String[] p : pairs("states")) l.add(m("STID", p[0], "STNM", p[1])); return ok(l); });
        ops.put("GML", r -> list(members));
        ops.put("GSLOGO", r -> ok(m("LOGO", "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")));
        // recharge and plans
        Op recharge = r -> {
            String number = !r.t("CMOBNO").isEmpty() ? r.t("CMOBNO") : r.t("CID");
            String[] o = operator(r.t("OPCODE"));
            if (o == null) return fail("Invalid Operator");
            if (number.isEmpty()) return fail("Invalid Number");
            Map<String, Object> t = pay(o[3], o[0], number, r.amt("AMT"), o[1] + " Recharge");
            if (t == null) return fail(r.amt("AMT") <= 0 ? "Invalid Amount" : "Insufficient Balance");
            if (r.t("REQTYPE").equals("PPB")) paid.merge(o[0] + "|" + number, r.amt("AMT"), Double::sum);
            return ok("Recharge Successful\nTrn No : " + t.get("TRNNO") + "\nOperator : " + o[1] + "\nNumber : " + number + "\nAmount : " + t.get("AMOUNT"))
                    .with("TRNNO", t.get("TRNNO"), "BALANCE", money(balance), "DISCOUNT", money(discount), "OS", "0.00", "OPRID", t.get("OPRI"));
        };
        ops.put("MRCH", recharge); ops.put("PPB", recharge); ops.put("DRCH", recharge);
        ops.put("GCRL", r -> { List<Object> l = new ArrayList<>(); for (String[] p : pairs("circles")) l.add(m("CIRNM", p[1], "CRID", p[0])); return ok(l); });
        ops.put("GSPLAN", r -> {
            Map<String, Object> cats = new LinkedHashMap<>();
            for (String[] p : rows("plan")) if (p[0].equals(r.t("SERID")))
                ((List<Object>) cats.computeIfAbsent(p[1], k -> new ArrayList<>())).add(m("rs", p[2], "desc", p[3], "validity", p[4], "last_update", day(p[5]).getTime()));
            return ok(Base64.getEncoder().encodeToString(json(m("records", cats)).getBytes(StandardCharsets.UTF_8)));
        });
        ops.put("GPROD", r -> { List<Object> l = new ArrayList<>(); for (String[] p : rows("rOffer")) if (p[0].equals(r.t("SERID"))) l.add(m("RS", p[1], "DESC", p[2])); return list(l); });
        ops.put("GOPRCIR", r -> {   // the number series (first digits) the number falls in
            for (String[] s : rows("series")) if (r.t("MOBILE").startsWith(s[0]))
                for (String[] c : pairs("circles")) if (c[0].equals(s[2])) return ok(m("OPER", operator(s[1])[1], "CIRC", c[1]));
            return fail("Operator Not Found for this Number");
        });
        ops.put("DTHCI", r -> {
            String[] o = operator(r.t("OPCODE")), b = o == null ? null : bill(o[0], r.t("CID"));
            return o == null ? fail("Invalid Operator") : b == null ? fail("No Bill Found") : ok("Customer Name : " + b[2] + "\nOperator : " + o[1] + "\nCustomer Id : " + r.t("CID")
                    + "\nMonthly Recharge : " + b[3] + "\nNext Recharge Date : " + b[5]).with("BAMT", b[3]);
        });
        ops.put("PPBF", r -> {
            String[] o = operator(r.t("OPCODE")), b = o == null ? null : bill(o[0], r.t("CMOBNO"));
            return b == null ? fail("No Bill Found") : ok(m("Customer-Name", b[2], "Bill-Number", b[6], "Bill-Date", b[4], "BAMT", b[3], "DueDate", b[5])).with("BAMT", b[3]);
        });
        // utility bills
        ops.put("UBGFL", r -> { List<Object> l = new ArrayList<>(); for (String[] f : rows("ubField")) if (f[0].equals(r.t("SID"))) l.add(m("FLDID", f[1],
                "FLDNAME", f[2], "FLDTYPE", f[3], "MAXLEN", f[4], "ISPF", f[5], "ISAF", f[6], "ISMND", f[7])); return list(l).with("ISVBE", "1"); });
        ops.put("UBGML", r -> ok(List.of(m("DF", "Option 1", "VF", "1"), m("DF", "Option 2", "VF", "2"))));
        ops.put("UBBV", r -> {
            String[] o = operator(r.t("SID")), b = bill(r.t("SID"), fieldValue(r.t("SID"), r.t("DATA"), 5));
            return b == null ? fail("No Bill Found") : ok(m("REQID", "REQ" + next(), "BILLRESP", m("Customer-Name", b[2], "Biller-Name", o == null ? r.t("SID") : o[1],
                    "Bill-Date", b[4], "Bill-Period", b[7], "Bill-Number", b[6], "DueDate", b[5], "BAMT", b[3]),
                    "AMTOPT", List.of(m("AMTVAL", b[3], "AMTNM", "Bill Amount")))).with("BAMT", b[3]);
        });
        ops.put("UBBF", ops.get("UBBV"));
        ops.put("UBBP", r -> {
            String[] o = operator(r.t("SID"));
            String number = fieldValue(r.t("SID"), r.t("DATA"), 5);   // the consumer number, else the first field's value (a voucher's mobile)
            if (number.isEmpty()) number = r.t("DATA").split("\\$")[0].replaceFirst("^[^|]*\\|", "");
            double a = r.amt("AMT") > 0 ? r.amt("AMT") : r.t("DATA").contains("|") ? fieldAmount(r.t("SID"), r.t("DATA")) : jsonAmount(r.t("DATA"));
            Map<String, Object> t = pay(o == null ? "BILL" : o[3], r.t("SID"), number, a, (o == null ? r.t("SID") : o[1]) + " Bill Payment");
            if (t != null) paid.merge(r.t("SID") + "|" + number, a, Double::sum);
            return t == null ? fail("Insufficient Balance or Invalid Amount") : ok("Bill Paid Successfully\nTrn No : " + t.get("TRNNO")).with("TRNNO", t.get("TRNNO"));
        });
        // reports
        ops.put("TRNREP", r -> list(filter(transactions, t -> (r.t("SERSMSCODE").isEmpty() || r.t("SERSMSCODE").equals("0") || r.t("SERSMSCODE").equals(t.get("SERVICEID")))
                && (r.t("STATUS").isEmpty() || r.t("STATUS").equals(t.get("STATUS"))))));   // the app sends the status id (1 success, 2 pending, 3 failure)
        ops.put("TRNST", r -> list(filter(transactions, t -> r.t("TRNNO").equals(t.get("TRNNO")) || (!r.t("CNO").isEmpty() && r.t("CNO").equals(t.get("CNO"))))));
        ops.put("LASTRECH", r -> list(transactions.subList(0, Math.min(10, transactions.size()))));
        ops.put("LEDGER", r -> r.t("MEMBERCODE").isEmpty() || r.t("MEMBERCODE").equals(member.get("memberCode")) ? list(ledger)
                : list(filter(memberLedger, l -> r.t("MEMBERCODE").equals(l.get("MEMBERCODE")))));   // the member's own, or the chosen down-line member's
        ops.put("DLEDGER", r -> list(filter(ledger, l -> l.get("PARTICULARS").toString().startsWith("Discount"))));
        ops.put("EARNING", r -> {   // totals of the member's successful transactions dated FDT..TDT (dd/MM/yyyy)
            java.util.function.UnaryOperator<String> ymd = d -> d.matches("\\d\\d/\\d\\d/\\d{4}.*") ? d.substring(6, 10) + d.substring(3, 5) + d.substring(0, 2) : "";
            String from = ymd.apply(r.t("FDT")), to = ymd.apply(r.t("TDT"));
            if (from.isEmpty() || to.isEmpty() || from.compareTo(to) > 0) return fail("Invalid Date Range");
            double amt = 0, chg = 0, disc = 0;
            for (Map<String, Object> t : transactions) {
                String d = ymd.apply(t.get("TRNDATE").toString());
                if (!"1".equals(t.get("STATUS")) || d.compareTo(from) < 0 || d.compareTo(to) > 0) continue;
                amt += Double.parseDouble(t.get("AMOUNT").toString());
                chg += Double.parseDouble(t.getOrDefault("CHARGE", "0").toString());
                disc += Double.parseDouble(t.getOrDefault("RTDR", "0").toString());
            }
            return ok("Earning Report").with("TAMT", money(amt), "TCHG", money(chg), "TDISC", money(disc));
        });
        ops.put("GDM", r -> {   // PATID 0: the member's own pattern
            String pat = r.t("PATID").isEmpty() || r.t("PATID").equals("0") ? member.get("patternId") : r.t("PATID");
            List<Object> l = new ArrayList<>();
            for (String[] d : rows("discount")) if (d[0].equals(pat)) { String[] o = operator(d[1]); l.add(m("SERNAME", o[1], "SERVICETYPE", o[3], "DISCOUNT", d[2], "DISCTYPE", d[3])); }
            return list(l);
        });
        ops.put("GPL", r -> { List<Object> l = new ArrayList<>(); for (String[] p : pairs("patterns")) l.add(m("PATID", p[0], "PATNAME", p[1])); return ok(l); });
        ops.put("GGL", r -> { List<Object> l = new ArrayList<>(); for (String[] p : pairs("groups")) l.add(m("GRPID", p[0], "GRPNAME", p[1])); return ok(l); });
        ops.put("GMSL", r -> { List<Object> l = new ArrayList<>(); for (String[] p : pairs("schemes")) l.add(m("SCMID", p[0], "SCMNAME", p[1], "AMT", p[2])); return ok(l); });
        // complaints, profile, members, enquiry
        ops.put("CMP", r -> {
            String id = next();
            complaints.add(0, m("CID", id, "CDATE", now(), "CTYPE", r.t("CTYPE"), "CDTL", r.t("CDTL"), "STATUS", "PENDING", "REMARKS", ""));
            return ok("Complaint Registered Successfully, Complaint Id : " + id);
        });
        ops.put("CMS", r -> list(filter(complaints, c -> r.t("CID").isEmpty() || r.t("CID").equals(c.get("CID")))));
        ops.put("EMP", r -> {
            String[][] map = {{"FIRM", "firmName"}, {"FNAME", "firstName"}, {"LNAME", "lastName"}, {"ADD", "address"}, {"CITY", "city"},
                    {"PANNO", "pan"}, {"AADHARNO", "aadhaar"}, {"STID", "stateId"}, {"PC", "pinCode"}};
            for (String[] f : map) if (!r.t(f[0]).isEmpty()) member.put(f[1], unescape(r.t(f[0])));
            return ok("Profile Updated Successfully");
        });
        ops.put("MREG", r -> {
            if (r.t("MOBILE").isEmpty()) return fail("Mobile number required");
            String id = next();
            members.add(m("FIRMNAME", r.t("FIRM"), "MEMBERNAME", (r.t("FNAME") + " " + r.t("LNAME")).trim(), "MOBILENO", r.t("MOBILE"), "COMMISSION", "0.00",
                    "BALANCE", "0.00", "MEMBERID", id, "MEMBERCODE", "RT" + id, "DMRBAL", "0.00"));
            return ok("Member Registered Successfully, Member Code : RT" + id);
        });
        ops.put("KYCU", r -> {   // kept: the numbers and which images came (kycStatus 2 = documents under review)
            kycUploads.add(m("PANNO", r.t("PANNO"), "AADHARNO", r.t("AADHARNO"), "PANIMG", !r.t("PANIMG").isEmpty(), "AADHARFIMG", !r.t("AADHARFIMG").isEmpty(),
                    "AADHARBIMG", !r.t("AADHARBIMG").isEmpty(), "SHOPIMG", !r.t("SHOPIMG").isEmpty()));
            member.put("kycStatus", "2");
            return ok("KYC Documents Uploaded Successfully");
        });
        ops.put("MOS", r -> ok(m("OS", "0.00")).with("OS", "0.00"));
        ops.put("ASB", r -> {
            if (r.t("ACNO").isEmpty()) return fail("Account number required");
            selfBanks.add(m("BANKNAME", unescape(r.t("BANKNAME")), "ACNAME", unescape(r.t("ACNAME")), "ACNO", r.t("ACNO"), "IFSC", r.t("IFSC")));
            return ok("Bank Added Successfully");
        });
        ops.put("GSBL", r -> list(selfBanks));
        ops.put("MENQ", r -> { enquiries.add(m("FIRM", r.t("FIRM"), "MOBILE", r.t("MOBILE"))); return ok("Enquiry Submitted Successfully"); });
        ops.put("MDEB", r -> memberMove(r, -1));
        ops.put("MTOP", r -> memberMove(r, 1));
        // top-up requests and vouchers
        Op adminBanks = r -> { List<Object> l = new ArrayList<>(); for (String[] b : rows("bank")) l.add(m("BANKID", b[0], "BANKNAME", b[1], "ACNO", b[2])); return ok(l); };
        for (String k : new String[]{"GBL", "GABL", "GPBL"}) ops.put(k, adminBanks);
        ops.put("TOPREQ", r -> {
            if (r.amt("AMT") <= 0) return fail("Invalid Amount");
            topups.add(0, m("FIRMNAME", member.get("firmName"), "ORDERID", next(), "ORDERAMT", money(r.amt("AMT")), "MEMBERCODE", member.get("memberCode"),
                    "TOPUPAMT", money(r.amt("AMT")), "BANKNAME", r.t("BANKID"), "PAYMENTMODE", r.t("PMODE"), "DISCPER", "0", "DISCRS", "0.00", "ORDERDATE", now(), "WT", "1", "WTN", "Main", "STATUS", "0", "PAYER", "Admin", "TOPUPBY", "Admin", "TOPUPDATE", "", "REMARKS", unescape(r.t("REMARKS"))));
            return ok("Topup Request Submitted Successfully");
        });
        ops.put("TopupRequest", ops.get("TOPREQ"));
        ops.put("GTRL", r -> list(filter(topups, t -> "0".equals(t.get("STATUS")))));
        ops.put("GTRR", r -> list(filter(topups, t -> member.get("memberCode").equals(t.get("MEMBERCODE")))));
        ops.put("TRA", r -> {
            for (Map<String, Object> t : topups) if (t.get("ORDERID").equals(r.t("ORDERID")) && "0".equals(t.get("STATUS"))) {
                double a = r.amt("AMT") > 0 ? r.amt("AMT") : Double.parseDouble(t.get("ORDERAMT").toString());
                if ("1".equals(r.t("STATUS"))) {
                    if (a > balance) return fail("Insufficient Balance");
                    balance -= a;
                    for (Map<String, Object> x : members) if (x.get("MEMBERCODE").equals(t.get("MEMBERCODE"))) {
                        x.put("BALANCE", money(Double.parseDouble(x.get("BALANCE").toString()) + a));
                        memberLedger.add(0, m("MEMBERCODE", x.get("MEMBERCODE"), "TRNDATE", now(), "PARTICULARS", "Topup from " + member.get("memberCode"),
                                "CRAMT", money(a), "DRAMT", "0.00", "BALANCE", x.get("BALANCE")));
                    }
                    ledger.add(0, m("TRNDATE", now(), "PARTICULARS", "Topup to " + t.get("MEMBERCODE"), "CRAMT", "0.00", "DRAMT", money(a), "BALANCE", money(balance)));
                }
                t.put("STATUS", r.t("STATUS")); t.put("TOPUPAMT", money(a)); t.put("TOPUPDATE", now()); t.put("REMARKS", unescape(r.t("REMARKS")));
                return ok("1".equals(r.t("STATUS")) ? "Topup Request Approved" : "Topup Request Rejected").with("BALANCE", money(balance));
            }
            return fail("Topup Request Not Found");
        });
        ops.put("AVE", r -> {
            if (r.amt("AMT") <= 0) return fail("Invalid Amount");
            String firm = member.get("firmName");
            for (Map<String, Object> x : members) if (x.get("MEMBERCODE").equals(r.t("MCODE"))) firm = x.get("FIRMNAME").toString();
            vouchers.add(0, m("VOUCHERNO", next(), "FIRMNAME", firm, "MCODE", r.t("MCODE"), "VDATE", r.t("VDATE"), "REFNO", unescape(r.t("REFNO")), "REMARKS", unescape(r.t("REMARKS")), "AMOUNT", money(r.amt("AMT"))));
            return ok("Voucher Saved Successfully");
        });
        ops.put("VE", ops.get("AVE"));
        ops.put("GVL", r -> list(vouchers));
        ops.put("DVE", r -> vouchers.removeIf(v -> v.get("VOUCHERNO").equals(r.t("VNO"))) ? ok("Voucher Deleted Successfully") : fail("Voucher Not Found"));
        // money transfer (DMRCMN_* and NPP_*): customer, beneficiaries, OTP, charge, transfer, report
        Op customer = r -> {
            String cm = cm(r);
            if (cm.isEmpty()) return fail("Invalid Customer Mobile");
            if (!beneficiaries.containsKey(cm)) return new Reply("2", "Customer Not Registered");
            List<Object> recp = new ArrayList<>(beneficiaries.get(cm));
            if (recp.isEmpty()) recp.add(m());
            return ok(m("RVC", "1", "IMPS", "1", "NEFT", "1", "IMAXAMT", "5000", "IMIXAMT", "100", "NMAXAMT", "25000", "NMIXAMT", "100", "SPLITAMT", "5000",
                    "LIMIT", money(25000 - spent(cm)), "CMNO", cm, "CNM", member.get("firstName"), "RECP", recp));
        };
        for (String k : new String[]{"DMRCMN_CustomerLogin", "NPP_CustomerLogin", "DMRCL", "NCL"}) ops.put(k, customer);
        Op otp = r -> { issueOtp("cust:" + cm(r)); return ok("OTP sent to " + cm(r)); };
        for (String k : new String[]{"DMRCMN_GenerateOTP", "NPP_GenerateOTP", "DMRCMN_ResendCOTP", "NPP_ResendCOTP", "DMRCO", "NRCOTP", "DMRCMN_ResendDBOTP", "DMRDBO"}) ops.put(k, otp);
        Op verify = r -> {
            String[] v = {r.t("CM"), r.t("SPTP"), r.t("BNKPP"), r.t("OTP"), r.t("CMOBNO")};
            for (String c : v) for (String o : v) if (!c.isEmpty() && o.equals(otps.get("cust:" + c))) {
                otps.remove("cust:" + c); beneficiaries.computeIfAbsent(c, k -> new ArrayList<>()); return ok("Verified Successfully"); }
            return fail("Invalid OTP");
        };
        for (String k : new String[]{"DMRCMN_SubmitCOTP", "NPP_VerifyCustomer"}) ops.put(k, verify);
        Op addBene = r -> {
            if (!r.t("OTP").isEmpty() && !checkOtp("cust:" + cm(r), r.t("OTP"))) return fail("Invalid OTP");
            String id = next();
            beneficiaries.computeIfAbsent(cm(r), k -> new ArrayList<>()).add(m("RNO", id, "RID", id, "RNM", r.t("RNM"), "RMNO", r.t("RMNO"), "BKID", bk(r),
                    "RBNM", bankName(bk(r)), "RIFSC", r.t("RIFSC"), "RACNO", r.t("RACNO"), "ASTATUS", "1"));
            return ok("Beneficiary Added Successfully");
        };
        for (String k : new String[]{"DMRCMN_AddBeneficiary", "NPP_AddBeneficiary", "DMRAB", "NAB"}) ops.put(k, addBene);
        ops.put("DSB", r -> { for (List<Map<String, Object>> b : beneficiaries.values()) for (Map<String, Object> x : b)
            if (r.t("AN").equals(x.get("RACNO"))) return ok(x); return fail("Beneficiary Not Found"); });
        Op banks = r -> { List<Object> l = new ArrayList<>(); for (String[] b : rows("bank")) l.add(m("BKID", b[0], "BKNM", b[1], "BANKID", b[0], "BANKNAME", b[1], "IFSC", b[3])); return ok(l); };
        for (String k : new String[]{"DMRBGL", "NGBL", "DMRGBL"}) ops.put(k, banks);
        Op charge = r -> ok(m("CHARGE", money(charge(r.amt("AMT"))), "AMT", money(r.amt("AMT")), "TOTAL", money(r.amt("AMT") + charge(r.amt("AMT")))));
        for (String k : new String[]{"DMRGTC", "NGTC"}) ops.put(k, charge);
        Op transfer = r -> {
            double a = r.amt("AMT"), total = a + charge(a);
            Map<String, Object> b = null;
            for (Map<String, Object> x : beneficiaries.getOrDefault(cm(r), List.of())) if (x.get("RNO").equals(r.t("RNO"))) b = x;
            if (b == null) return fail("Beneficiary Not Found");
            if (a <= 0 || total > balance) return fail(a <= 0 ? "Invalid Amount" : "Insufficient Balance");
            balance -= total;
            Map<String, Object> t = m("TRNID", next(), "TRNDATE", now(), "SMN", cm(r), "RMN", b.get("RMNO"), "RNM", b.get("RNM"), "ACNO", b.get("RACNO"),
                    "BANK", b.get("RBNM"), "IFSC", b.get("RIFSC"), "AMT", money(a), "AMOUNT", money(a), "CHARGE", money(charge(a)), "FEES", money(charge(a)), "MODE", r.t("TTYP"), "STATUS", "1", "STATUSMSG", "SUCCESS", "UTR", "UTR" + seq);
            transfers.add(0, t);
            ledger.add(0, m("TRNDATE", now(), "PARTICULARS", "Money Transfer " + b.get("RACNO"), "CRAMT", "0.00", "DRAMT", money(total), "BALANCE", money(balance)));
            return ok(t).with("BALANCE", money(balance));
        };
        for (String k : new String[]{"DMRTR", "NTR", "DMRCMN_TransactionRequest", "NPP_TransactionRequest"}) ops.put(k, transfer);
        Op delBene = r -> beneficiaries.getOrDefault(cm(r), new ArrayList<>()).removeIf(x -> x.get("RNO").equals(r.t("RNO")))
                ? ok("Beneficiary Deleted Successfully") : fail("Beneficiary Not Found");
        Op delBeneOtp = r -> { issueOtp("del:" + cm(r) + ":" + r.t("RNO")); return ok("OTP sent for beneficiary delete").with("OTPREQ", "1"); };
        ops.put("DMRDB", delBeneOtp); ops.put("NDB", delBene);
        ops.put("DMRSDBO", r -> checkOtp("del:" + cm(r) + ":" + r.t("RNO"), r.t("OTP")) ? delBene.run(r) : fail("Invalid OTP"));
        Op trRep = r -> list(filter(transfers, t -> (r.t("SMN").isEmpty() || r.t("SMN").equals(t.get("SMN"))) && (r.t("TRNID").isEmpty() || r.t("TRNID").equals(t.get("TRNID")))
                && (!r.t("ST").equals("-2") || "3".equals(t.get("STATUS")))));   // ST -2: the refund list, failed transfers (STATUS 3)
        for (String k : new String[]{"DMRTRP", "NTRP"}) ops.put(k, trRep);
        Op refund = r -> {   // NRFOTP: the refund OTP to the sender of a failed transfer; NRFD: with it, amount and charge back
            Map<String, Object> t = null;
            for (Map<String, Object> x : transfers) if (x.get("TRNID").equals(r.t("TRNID")) && "3".equals(x.get("STATUS"))) t = x;
            if (t == null) return fail("Transaction Not Found For Refund");
            if (r.t("REQTYPE").equals("NRFOTP")) { issueOtp("refund:" + t.get("TRNID")); return ok("OTP sent to " + t.get("SMN")); }
            if (!checkOtp("refund:" + t.get("TRNID"), r.t("OTP"))) return fail("Invalid OTP");
            double back = Double.parseDouble(t.get("AMT").toString()) + Double.parseDouble(t.get("CHARGE").toString());
            balance += back;
            t.put("STATUS", "4"); t.put("STATUSMSG", "REFUNDED");
            ledger.add(0, m("TRNDATE", now(), "PARTICULARS", "Money Transfer Refund " + t.get("TRNID"), "CRAMT", money(back), "DRAMT", "0.00", "BALANCE", money(balance)));
            return ok("Refund of " + money(back) + " credited for transaction " + t.get("TRNID")).with("BALANCE", money(balance));
        };
        for (String k : new String[]{"NRFOTP", "NRFD"}) ops.put(k, refund);
        registerNp();
    }

    private static String bk(Req r) { return !r.t("RBKID").isEmpty() ? r.t("RBKID") : r.t("BKID"); }
    private static String cm(Req r) { return !r.t("CM").isEmpty() ? r.t("CM") : !r.t("CMOBNO").isEmpty() ? r.t("CMOBNO") : r.t("MOBILE"); }
    private static double charge(double a) { return Math.max(10, Math.round(a * 0.01 * 100) / 100.0); }
    private double spent(String cm) { double s = 0; for (Map<String, Object> t : transfers) if (cm.equals(t.get("SMN"))) s += Double.parseDouble(t.get("AMT").toString()); return s; }
    private String bankName(String id) { for (String[] b : rows("bank")) if (b[0].equals(id)) return b[1]; return id; }
    /** The value of the biller's field flagged in column col (5 ISPF: the account, 6 ISAF: the amount) in a "FLDID|value$FLDID|value"
     *  payload, or the NP module's "FLDID=value|FLDID=value" ("" when none). */
    private String fieldValue(String sid, String data, int col) {
        boolean np = data.contains("=");
        for (String[] f : rows("ubField")) if (f[0].equals(sid) && f[col].equals("1"))
            for (String kv : data.split(np ? "\\|" : "\\$")) if (kv.startsWith(f[1] + (np ? "=" : "|"))) return kv.substring(f[1].length() + 1);
        return "";
    }

    /** The value of the biller's amount field (ISAF 1) in the payload (-1 when none). */
    private double fieldAmount(String sid, String data) { try { return Double.parseDouble(fieldValue(sid, data, 6)); } catch (Exception e) { return -1; } }

    private static double jsonAmount(String data) { String a = jget(data, "AMT"); try { return Double.parseDouble(a); } catch (Exception e) { return -1; } }

    private Reply memberMove(Req r, int sign) {
        double a = r.amt("AMT");
        for (Map<String, Object> x : members) if (x.get("MEMBERCODE").equals(r.t("MEMBERCODE")) || x.get("MOBILENO").equals(r.t("MOBILENO2"))) {
            double mb = Double.parseDouble(x.get("BALANCE").toString());
            if (a <= 0 || (sign > 0 ? a > balance : a > mb)) return fail("Insufficient Balance or Invalid Amount");
            balance -= sign * a;
            x.put("BALANCE", money(mb + sign * a));
            ledger.add(0, m("TRNDATE", now(), "PARTICULARS", (sign > 0 ? "Topup to " : "Debit from ") + x.get("MEMBERCODE"),
                    "CRAMT", money(sign < 0 ? a : 0), "DRAMT", money(sign > 0 ? a : 0), "BALANCE", money(balance)));
            memberLedger.add(0, m("MEMBERCODE", x.get("MEMBERCODE"), "TRNDATE", now(), "PARTICULARS", (sign > 0 ? "Topup from " : "Debit by ") + member.get("memberCode"),
                    "CRAMT", money(sign > 0 ? a : 0), "DRAMT", money(sign < 0 ? a : 0), "BALANCE", x.get("BALANCE")));
            return ok("Transaction Successful").with("BALANCE", money(balance));
        }
        return fail("Member Not Found");
    }

    // ---------------------------------------------------------------- NP module (NPWA_*, STCODE int)
    private final List<Map<String, Object>> npAgentBanks = new ArrayList<>();   // accounts the agent added (AEPS Method 7)
    private boolean agent2fa;   // NPWAA2FAS: TFAS 1 (2FA needed) until AEPS Method 10/11 succeeds, then 0

    private void registerNp() {
        ops.put("NPWASC", r -> ok("Session Closed"));
        ops.put("NPWAGAM", r -> ok("OK").with("MRIGHTS", seed.getProperty("np.menuRights")));
        ops.put("NPWAGNL", r -> { List<Object> l = new ArrayList<>(); int i = 1; for (String n : seed.getProperty("news").split("\\|")) l.add(m("NEWSID", i++, "NEWS", n)); return ok(l); });
        ops.put("NPWAA2FAS", r -> ok("OK").with("TFAS", agent2fa ? 0 : 1, "AANO", member.get("aadhaar"), "AMNO", member.get("mobile")));
        ops.put("NPWAGAI", r -> ok(m("FRNM", member.get("firmName"), "AGTCD", member.get("memberCode"), "AGTNM", member.get("firstName") + " " + member.get("lastName"),
                "MOBNO", member.get("mobile"), "ADD", member.get("address"), "STTID", member.get("stateId"), "CITY", member.get("city"), "PINCD", member.get("pinCode"),
                "PANNO", member.get("pan"), "ADRNO", member.get("aadhaar"), "STATUS", "1", "KYCST", member.getOrDefault("npKycStatus", "1"), "KYCSTMSG", "1".equals(member.getOrDefault("npKycStatus", "1")) ? "KYC Approved" : "KYC Pending", "EMLID", member.get("email"),
                "PANNM", member.get("firstName"), "PANDOB", "01/01/1990")));
        ops.put("NPWAGABL", r -> { List<Object> l = new ArrayList<>(); for (String[] b : rows("bank")) l.add(m("BKID", Integer.parseInt(b[0]), "BKNM", b[1])); l.addAll(npAgentBanks); return ok(l); });
        ops.put("NPWAGSTL", r -> { Map<String, Object> t = new LinkedHashMap<>(); for (String[] s : rows("npService")) t.put(s[2], m("SERTYPEID", s[2], "SERTYPENAME", s[3]));
            return ok(new ArrayList<>(t.values())); });
        ops.put("NPWAGSL", r -> { List<Object> l = new ArrayList<>(); for (String[] s : rows("npService")) l.add(m("SERID", s[0], "SERNAME", s[1], "SERTYPEID", s[2],
                "SERTYPE", s[2], "PROID", s[0])); return ok(l); });   // the app files a biller under SERTYPE (its type id)
        ops.put("NPWAUBBV", r -> {
            String[] b = bill(r.t("SID"), unescape(fieldValue(r.t("SID"), r.t("DATA"), 5)));
            return b == null ? fail("No Bill Found") : ok(m("CUSTNM", b[2], "BAMT", b[3], "DUEDATE", b[5], "BILLNO", b[6]));
        });
        Op npPay = r -> {
            double a = r.amt("AMT") > 0 ? r.amt("AMT") : jsonAmount(r.t("DATA")) > 0 ? jsonAmount(r.t("DATA")) : fieldAmount(r.t("SID"), r.t("DATA"));
            if (a <= 0 || a > balance) return fail(a <= 0 ? "Invalid Amount" : "Insufficient Balance");
            balance -= a;
            String cust = !r.t("CCN").isEmpty() ? r.t("CCN") : unescape(fieldValue(r.t("SID"), r.t("DATA"), 5)), name = r.method;
            if (cust.isEmpty()) cust = r.t("DATA");
            for (String[] s : rows("npService")) if (s[0].equals(r.t("SID"))) name = s[1];
            for (String[] c : rows("card")) if (c[0].equals(cust)) name = c[2] + " Credit Card";
            paid.merge(r.t("SID") + "|" + cust, a, Double::sum);
            Map<String, Object> t = m("TRNNO", next(), "TRNDATE", now(), "SERID", r.t("SID"), "PROID", r.t("SID"), "SERNAME", name, "SERTYPE", r.t("REQTYPE"),
                    "CUSTNO", cust, "AMT", money(a), "OPRID", "OP" + seq, "STTDSC", "SUCCESS", "STTMSG", "Transaction Successful");
            npTransactions.add(0, t);
            return ok("Transaction Successful, Trn No : " + t.get("TRNNO"));
        };
        ops.put("NPWAUBP", npPay); ops.put("NPWAIPCCBP", npPay); ops.put("NPWAEPPWT", npPay);
        ops.put("NPWAIPCCV", r -> {
            for (String[] c : rows("card")) if (c[0].equals(r.t("CCN"))) return ok(m("CCN", c[0], "CCNM", c[1], "CMOBNO", r.t("CMOBNO"), "BANK", c[2]));
            return fail("Invalid Card Number");
        });
        ops.put("NPWAUAI", r -> {
            String[][] map = {{"FRNM", "firmName"}, {"ADD", "address"}, {"CITY", "city"}, {"PINCD", "pinCode"}, {"PANNO", "pan"}, {"EMLID", "email"}};
            for (String[] f : map) if (!r.t(f[0]).isEmpty()) member.put(f[1], unescape(r.t(f[0])));
            return ok("Agent Info Updated Successfully");
        });
        ops.put("NPWAUBGFD", r -> { List<Object> l = new ArrayList<>(); for (String[] f : rows("ubField")) if (f[0].equals(r.t("SID"))) l.add(m("SID", f[0], "FLDID", f[1], "FLDNAME", f[2],
                "FLDTYPE", f[3], "MAXLEN", f[4], "ISPF", f[5], "ISAF", f[6], "ISMND", f[7])); return ok(l).with("ISVBE", 1); });
        ops.put("NPWAAEPSSTR", r -> list(settlements));
        ops.put("NPWAUBTR", r -> list(npTransactions));
        ops.put("NPWAUBTRD", r -> list(filter(npTransactions, t -> t.get("TRNNO").equals(r.t("TNO")))));
        ops.put("NPWAPTUTR", r -> ok(List.of()));   // no app screen makes Paytm UPI transactions
        ops.put("NPWAEPPWTR", r -> list(List.of()));
        ops.put("NPWAIPCCBPTR", r -> list(filter(npTransactions, t -> "NPWAIPCCBP".equals(t.get("SERTYPE")))));
        ops.put("NPWAUBGCD", r -> ok(List.of(m("ID", "1", "DESC", "Payment not reflected"), m("ID", "2", "DESC", "Wrong amount debited"))));
        ops.put("NPWAUBRC", r -> {
            if (r.t("TNO").isEmpty() || r.t("CDID").isEmpty()) return fail("Invalid Complaint Details");
            Map<String, Object> c = m("CMPID", "C" + next(), "MSG", "Complaint Registered Successfully", "CASS", "PENDING", "TNO", unescape(r.t("TNO")),
                    "CDID", r.t("CDID"), "CDTL", unescape(r.t("CDTL")));
            npComplaints.add(0, c);
            return ok(List.of(c));
        });
        ops.put("NPWAUBCS", r -> {
            List<Map<String, Object>> l = filter(npComplaints, c -> c.get("CMPID").equals(unescape(r.t("CMPID"))));
            return l.isEmpty() ? fail("Complaint Not Found") : ok(l);
        });
        ops.put("NPWAGSR", r -> list(settlements));
        Op aepsRep = r -> {   // AEPS (NPWAAEPSTR) / Aadhaar Pay (NPWAAPTR) report: ST 0 all, 1 success (every kept row succeeded)
            boolean ap = r.t("REQTYPE").equals("NPWAAPTR");
            String st = r.t("ST"), mob = r.t("CMOBNO");
            List<Map<String, Object>> l = filter(aepsTxns, t -> "Aadhaar Pay".equals(t.get("TRNTYP")) == ap && (mob.isEmpty() || mob.equals(t.get("CMOBNO")))
                    && (st.equals("0") || st.equals("1")) && dated(r, t));
            return l.isEmpty() ? fail("No Record Found") : ok(l);
        };
        ops.put("NPWAAEPSTR", aepsRep); ops.put("NPWAAPTR", aepsRep);
    }

    // ---------------------------------------------------------------- AEPS1Service.ashx
    private String aeps(String query, String body, String ctype) {
        Map<String, String> q = form(query);
        Map<String, String> f = ctype.startsWith("application/x-www-form-urlencoded") ? form(body) : Map.of();
        String cdata = f.getOrDefault("CData", q.getOrDefault("CData", ctype.startsWith("application/x-www-form-urlencoded") ? "" : body)).trim();
        String data = "";
        try { if (!cdata.isEmpty()) data = new String(Base64.getMimeDecoder().decode(cdata.replace(' ', '+')), StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { data = cdata; }
        String method = q.getOrDefault("Method", jget(data, "Method"));
        switch (method) {
            case "1": {
                List<Object> l = new ArrayList<>();
                for (String[] b : rows("aepsBank")) l.add(m("IIN", Long.parseLong(b[0]), "BankName", b[1]));
                return json(l);
            }
            case "101": {   // bank master: a JSON array of {BankID, BankName}
                List<Object> l = new ArrayList<>();
                for (String[] b : rows("bank")) l.add(m("BankID", Long.parseLong(b[0]), "BankName", b[1]));
                return json(l);
            }
            case "7": {   // the agent adds a settlement bank account (listed by NPWAGABL)
                if (jget(data, "IFSC").length() != 11 || jget(data, "ACNO").isEmpty()) return json(m("Success", "null", "Error", "Invalid Bank Details"));
                npAgentBanks.add(m("BKID", Integer.parseInt(jget(data, "BKID")), "BKNM", jget(data, "BKNM"), "IFSC", jget(data, "IFSC"), "ACNO", jget(data, "ACNO")));
                return json(m("Success", "Bank Account Added Successfully", "Error", "null"));
            }
            case "3": case "4": {   // balance enquiry / mini statement of the customer's account (10000.00 less its withdrawals here)
                if (!seed.getProperty("np.sessionId").equals(jget(data, "SSNID"))) return json(m("Success", "null", "Error", "Invalid Session"));
                String uid = jget(data, "UID");
                StringBuilder rows = new StringBuilder("<table>");
                for (Map<String, Object> t : withdrawals(uid)) rows.append("<tr><td>").append(t.get("TRNDATE")).append("</td><td>DR</td><td>").append(t.get("AMT")).append("</td></tr>");
                return json(m("Success", method.equals("3") ? "Available Balance : " + money(customerBalance(uid)) : rows.append("</table>").toString(), "Error", "null"));
            }
            case "2": case "19": case "10": case "11": case "5": {
                if (!seed.getProperty("np.sessionId").equals(jget(data, "SSNID"))) return json(m("Success", "null", "Error", "Invalid Session"));
                double a = jsonAmount(data);
                if ((method.equals("2") || method.equals("19")) && a > customerBalance(jget(data, "UID"))) return json(m("Success", "null", "Error", "Insufficient Balance in Customer Account"));
                if (a > 0) balance += a;   // cash withdrawal credits the agent wallet
                if (method.equals("10") || method.equals("11")) agent2fa = true;   // the agent's daily fingerprint login (2FA) is done
                String id = next();
                // AEPS cash withdrawal (2, 19) and Aadhaar Pay (5) are kept for their reports (NPWAAEPSTR / NPWAAPTR)
                if (method.equals("2") || method.equals("19") || method.equals("5")) aepsTxns.add(0, m("TRNID", id, "TRNDATE", now(), "TRNTYP", method.equals("5") ? "Aadhaar Pay" : "Cash Withdrawal",
                        "UIDVID", jget(data, "UID"), "CMOBNO", jget(data, "CNO"), "BKNM", jget(data, "BNM"), "AMT", money(Math.max(a, 0)), "BRNO", "BR" + id,
                        "STATUS", "Success", "FRNM", member.get("firmName"), "CCF", "0.00", "ABL", money(balance)));
                return json(m("Success", "Transaction Successful", "Error", "null", "TrnID", id, "TxnID", "TX" + id, "UTRNO", "UTR" + id, "CTRNO", "CT" + id, "UIDAITxnID", "UI" + id));
            }
            case "17": {   // the agent's eKYC with an Aadhaar capture (RDCI) approves the agent's NP KYC
                if (!seed.getProperty("np.sessionId").equals(jget(data, "SSNID"))) return json(m("Success", "null", "Error", "Invalid Session"));
                if (jget(data, "RDCI").isEmpty()) return json(m("Success", "null", "Error", "Capture Data Required"));
                member.put("npKycStatus", "1");
                return json(m("Success", "EKYC Completed Successfully", "Error", "null"));
            }
            case "8": case "9": {
                double a; try { a = Double.parseDouble(jget(data, "SAMT")); } catch (Exception e) { a = -1; }
                if (a <= 0) return json(m("Success", "null", "Error", "Invalid Amount"));
                if (method.equals("8")) return json(m("Success", money(charge(a)), "Error", "null"));
                if (a > balance) return json(m("Success", "null", "Error", "Insufficient Balance"));
                balance -= a;
                String id = next();
                settlements.add(0, m("STLID", id, "TRNDATE", now(), "ACNO", jget(data, "BKID"), "AMT", money(a), "BKNM", bankName(jget(data, "BKID")), "STATUS", "SUCCESS",
                        "STATUSMSG", "Settled", "TRNMODE", jget(data, "TRMD"), "CHG", money(charge(a)), "IFSC", "", "BRNO", "BR" + id));
                return json(m("Success", "Settlement Request Accepted, Id : " + id, "Error", "null"));
            }
            default:
                return json(m("Success", "Request Accepted", "Error", "null"));
        }
    }

    /** The cash withdrawals made here on the customer's Aadhaar number. */
    private List<Map<String, Object>> withdrawals(String uid) {
        return filter(aepsTxns, t -> "Cash Withdrawal".equals(t.get("TRNTYP")) && uid.equals(t.get("UIDVID")));
    }

    /** The customer's account: 10000.00 less its withdrawals here. */
    private double customerBalance(String uid) {
        double left = 10000;
        for (Map<String, Object> t : withdrawals(uid)) left -= Double.parseDouble(t.get("AMT").toString());
        return left;
    }

    // ---------------------------------------------------------------- tiny JSON writer
    static String json(Object o) {
        StringBuilder sb = new StringBuilder();
        write(sb, o);
        return sb.toString();
    }

    private static void write(StringBuilder sb, Object o) {
        if (o == null) sb.append("null");
        else if (o instanceof Number || o instanceof Boolean) sb.append(o);
        else if (o instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                write(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (o instanceof List) {
            sb.append('[');
            for (int i = 0; i < ((List<?>) o).size(); i++) { if (i > 0) sb.append(','); write(sb, ((List<?>) o).get(i)); }
            sb.append(']');
        } else {
            sb.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c == '\n') sb.append("\\n");
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }
}
