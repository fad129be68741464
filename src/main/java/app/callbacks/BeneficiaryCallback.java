package app.callbacks;

/** Told when a beneficiary is chosen (its reference or name text). */
public interface BeneficiaryCallback {
    void onBeneficiarySelected(String value);
}
