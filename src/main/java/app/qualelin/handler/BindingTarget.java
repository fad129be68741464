package app.qualelin.handler;

/** The key class of a Dagger multibinding map (unidentified library class). */
public class BindingTarget {
}
