package b3;

/** DataTransport WorkScheduler under its shrunk name: J = schedule(context, attempt, force). */
public class m_2 {
    public void J(x6.i transportContext, int attemptNumber, boolean force) {
    }
}
