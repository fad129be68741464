package zf;

/** retrofit2.Utils under its shrunk name: r = throwIfFatal. */
public final class r0_2 {
    private r0_2() {}

    public static void r(Throwable t) {
        if (t instanceof VirtualMachineError) throw (VirtualMachineError) t;
        if (t instanceof LinkageError) throw (LinkageError) t;
    }
}
