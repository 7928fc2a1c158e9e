// Stand-in for a Google UMP internal that R8 placed under a support-library name: the consent
// form's page callbacks. The plain FormView has no web page to tell anything, so it holds nothing.
// Not rebuilt here.
package android.support.v4.media;

public final class c_2 {
}
