/*
 * Immutable record of one purchase: its state, acknowledgement and renewal flags, order and
 * package identifiers, purchase time, token, signature, raw JSON, product id and account
 * identifiers. equals, hashCode and toString each cover all twelve fields in declaration order.
 */
package app.iap.billing;

import accounts.AccountIds;
import kotlin.jvm.internal.Intrinsics;

/** @noinspection ALL*/
public final class PurchaseInfo {
    /**
     * Compared and hashed as a plain int; Integer.hashCode returns the value itself.
     */
    public final int purchaseState;
    public final String developerPayload;
    public final boolean isAcknowledged;
    public final boolean isAutoRenewing;
    public final String orderId;
    public final String originalJson;
    public final String packageName;
    public final long purchaseTime;
    public final String purchaseToken;
    public final String signature;
    /**
     * Filled from the constructor's productId argument.
     */
    public final String sku;
    /**
     * May be null; equals compares it with its own equals, and hashCode maps null to 0.
     */
    public final AccountIds accountIdentifiers;

    public PurchaseInfo(
            int purchaseState,
            String developerPayload,
            boolean isAcknowledged,
            boolean isAutoRenewing,
            String orderId,
            String originalJson,
            String packageName,
            long purchaseTime,
            String purchaseToken,
            String signature,
            String productId,
            AccountIds accountIdentifiers) {
        this.purchaseState = purchaseState;
        this.developerPayload = developerPayload;
        this.isAcknowledged = isAcknowledged;
        this.isAutoRenewing = isAutoRenewing;
        this.orderId = orderId;
        this.originalJson = originalJson;
        this.packageName = packageName;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.signature = signature;
        this.sku = productId;
        this.accountIdentifiers = accountIdentifiers;
    }

    @Override
    public final boolean equals(Object other) {
        // Primitives are compared with != and the reference fields with areEqual, so equals
        // accepts null in any reference field; the first mismatch returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof PurchaseInfo)) {
            return false;
        } else {
            PurchaseInfo purchaseInfo = (PurchaseInfo) other;
            if (this.purchaseState != purchaseInfo.purchaseState) {
                return false;
            } else if (!Intrinsics.areEqual(this.developerPayload, purchaseInfo.developerPayload)) {
                return false;
            } else if (this.isAcknowledged != purchaseInfo.isAcknowledged) {
                return false;
            } else if (this.isAutoRenewing != purchaseInfo.isAutoRenewing) {
                return false;
            } else if (!Intrinsics.areEqual(this.orderId, purchaseInfo.orderId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.originalJson, purchaseInfo.originalJson)) {
                return false;
            } else if (!Intrinsics.areEqual(this.packageName, purchaseInfo.packageName)) {
                return false;
            } else if (this.purchaseTime != purchaseInfo.purchaseTime) {
                return false;
            } else if (!Intrinsics.areEqual(this.purchaseToken, purchaseInfo.purchaseToken)) {
                return false;
            } else if (!Intrinsics.areEqual(this.signature, purchaseInfo.signature)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sku, purchaseInfo.sku)) {
                return false;
            } else if (!Intrinsics.areEqual(this.accountIdentifiers, purchaseInfo.accountIdentifiers)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only orderId and accountIdentifiers are null-checked; developerPayload, originalJson,
        // packageName, purchaseToken, signature and sku must be non-null or hashCode throws
        // NullPointerException. Booleans add 1231 for true and 1237 for false, purchaseTime adds
        // its high and low 32 bits XORed, and e.g. purchaseState 1 starts the result at 1, which
        // becomes 31 before developerPayload's hash is added.
        int result = Integer.hashCode(this.purchaseState);
        result = result * 31 + this.developerPayload.hashCode();
        result = result * 31 + Boolean.hashCode(this.isAcknowledged);
        result = result * 31 + Boolean.hashCode(this.isAutoRenewing);
        result = result * 31 + (this.orderId == null ? 0 : this.orderId.hashCode());
        result = result * 31 + this.originalJson.hashCode();
        result = result * 31 + this.packageName.hashCode();
        result = result * 31 + Long.hashCode(this.purchaseTime);
        result = result * 31 + this.purchaseToken.hashCode();
        result = result * 31 + this.signature.hashCode();
        result = result * 31 + this.sku.hashCode();
        result = result * 31 + (this.accountIdentifiers == null ? 0 : this.accountIdentifiers.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Prints every field as it is, including purchaseToken, signature and originalJson; null
        // fields print as "null".
        return "PurchaseInfo(purchaseState=" + this.purchaseState + ", developerPayload=" + this.developerPayload + ", isAcknowledged=" + this.isAcknowledged + ", isAutoRenewing=" + this.isAutoRenewing + ", orderId=" + this.orderId + ", originalJson=" + this.originalJson + ", packageName=" + this.packageName + ", purchaseTime=" + this.purchaseTime + ", purchaseToken=" + this.purchaseToken + ", signature=" + this.signature + ", sku=" + this.sku + ", accountIdentifiers=" + this.accountIdentifiers + ')';
    }

}
