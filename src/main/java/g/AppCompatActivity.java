package g;

/** androidx.appcompat.app.AppCompatActivity (with the shrunk members of g.h). */
public class AppCompatActivity extends h {
}
