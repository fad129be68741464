package common;

/** GMS ICancelToken.Stub under its shrunk name: typeCode = its class-init marker. */
public final class CancelTokenStub {
    public static int typeCode;

    private CancelTokenStub() {}
}
