package j1;

/** androidx.fragment internal holder under its shrunk name: m is the owner whose P() it runs. */
public class w_2 {
    public Owner m;

    public interface Owner {
        void P();
    }
}
