/*
 * Immutable value holding a product's title, description, price and billing-cycle details, any of
 * which may be null. equals, hashCode and toString cover all eight fields in declaration order, so
 * two instances built from equal values are equal and hash alike.
 */
package app.iap.billing;

import kotlin.jvm.internal.Intrinsics;

/** @noinspection ALL*/
public final class ProductDetailsInfo {
    /**
     * price is a String kept alongside the numeric priceAmount; nothing here checks that the two
     * agree.
     */
    public final String title;
    public final String description;
    public final String price;
    /**
     * Boxed so an absent amount can be null; equality goes through Double.equals, under which NaN
     * equals NaN while 0.0 and -0.0 differ.
     */
    public final Double priceAmount;
    public final String priceCurrencyCode;
    /**
     * Boxed Integers, so they may be null; equals compares them by value, not by reference.
     */
    public final Integer billingCycleCount;
    public final String billingPeriod;
    public final Integer recurrenceMode;

    public ProductDetailsInfo(String title, String description, String price, Double priceAmount, String currencyCode, Integer billingCycleCount, String billingPeriod, Integer recurrenceMode) {
        this.title = title;
        this.description = description;
        this.price = price;
        this.priceAmount = priceAmount;
        this.priceCurrencyCode = currencyCode;
        this.billingCycleCount = billingCycleCount;
        this.billingPeriod = billingPeriod;
        this.recurrenceMode = recurrenceMode;
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are checked in declaration order and the first mismatch returns false; a null
        // field matches only a null field.
        if (this == other) {
            return true;
        } else if (!(other instanceof ProductDetailsInfo)) {
            return false;
        } else {
            ProductDetailsInfo productDetails = (ProductDetailsInfo) other;
            // Each field is compared with areEqual(Object, Object), that is equals; priceAmount is
            // cast to Object so its Double overload, which compares with ==, is not chosen.
            if (!Intrinsics.areEqual(this.title, productDetails.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, productDetails.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.price, productDetails.price)) {
                return false;
            } else if (!Intrinsics.areEqual((Object) this.priceAmount, productDetails.priceAmount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.priceCurrencyCode, productDetails.priceCurrencyCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.billingCycleCount, productDetails.billingCycleCount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.billingPeriod, productDetails.billingPeriod)) {
                return false;
            } else if (!Intrinsics.areEqual(this.recurrenceMode, productDetails.recurrenceMode)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a factor of 31 and a null field adds 0; e.g. with every
        // field null except recurrenceMode = 1 the result is 1, since the earlier zeros stay zero.
        int result = this.title == null ? 0 : this.title.hashCode();
        result = result * 31 + (this.description == null ? 0 : this.description.hashCode());
        result = result * 31 + (this.price == null ? 0 : this.price.hashCode());
        result = result * 31 + (this.priceAmount == null ? 0 : this.priceAmount.hashCode());
        result = result * 31 + (this.priceCurrencyCode == null ? 0 : this.priceCurrencyCode.hashCode());
        result = result * 31 + (this.billingCycleCount == null ? 0 : this.billingCycleCount.hashCode());
        result = result * 31 + (this.billingPeriod == null ? 0 : this.billingPeriod.hashCode());
        result = result * 31 + (this.recurrenceMode == null ? 0 : this.recurrenceMode.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Prefixed ProductDetails rather than the class name; null fields print as "null".
        return "ProductDetails(title=" + this.title + ", description=" + this.description + ", price=" + this.price + ", priceAmount=" + this.priceAmount + ", priceCurrencyCode=" + this.priceCurrencyCode + ", billingCycleCount=" + this.billingCycleCount + ", billingPeriod=" + this.billingPeriod + ", recurrenceMode=" + this.recurrenceMode + ')';
    }
}
