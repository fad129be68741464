package payment;

/** Same as viewmodel.DmrViewModel. */
public final class PaymentViewModel extends viewmodel.DmrViewModel {
}
