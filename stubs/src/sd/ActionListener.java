/*
 * STUB: replacement for AwesomeDialog's Closure (com.github.chnouman:AwesomeDialog, not served by any
 * registry), under the obfuscated name the app uses: s() = exec(), run on a button click.
 */
package sd;

public interface ActionListener {
    void s();
}
