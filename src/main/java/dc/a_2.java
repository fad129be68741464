package dc;

/** A Firebase component type the component factory asks the container for (library class unclear). */
public class a_2 {
}
