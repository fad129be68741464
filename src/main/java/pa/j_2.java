package pa;

/** Firebase ComponentFactory under its shrunk name: h = create(container). */
public interface j_2 {
    Object h(com.google.firebase.components.ComponentContainer container);
}
