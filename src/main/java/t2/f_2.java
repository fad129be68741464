package t2;

/** WorkManager Processor under its shrunk name. */
public class f_2 {
}
