// Bridge: AndroidX Fragment as the list fragments extend it: onCreateView(inflater, container) is the
// library's 3-argument one (R8 dropped the unused state); arguments and layoutInflater stand for the private
// mArguments and mLayoutInflater.
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public Bundle arguments;
    public LayoutInflater layoutInflater;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        arguments = args;
    }

    // The library's default: the layout given to the Fragment constructor, if any.
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        return onCreateView(inflater, container);
    }
}
