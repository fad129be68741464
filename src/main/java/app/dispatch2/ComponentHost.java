package app.dispatch2;

/** androidx.activity ComponentActivity's back-dispatch host role (library; ActionCallable(2), ProcessController). */
public interface ComponentHost {
}
