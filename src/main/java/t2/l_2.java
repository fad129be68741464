package t2;

/** WorkManager StartStopToken under its shrunk name. */
public class l_2 {
}
