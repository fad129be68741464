package u5;

/** One discount-matrix entry: a = service name, b = value, c = type ("%" or "Rs"). */
public final class DiscountModel {
    public final String a, b, c;

    public DiscountModel(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
