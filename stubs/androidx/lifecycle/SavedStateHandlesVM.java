// Small replacement of lifecycle-viewmodel-savedstate's internal SavedStateHandlesVM (not in lifecycle 2.2.0):
// the view model an owner keeps under that name (BillingActionWrapper asks for it; nothing here reads handles from it).
package androidx.lifecycle;

public final class SavedStateHandlesVM extends ViewModel {
}
