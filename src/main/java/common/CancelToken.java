package common;

/** GMS ICancelToken under its shrunk name. */
public interface CancelToken {
}
