package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.converter2.BackgroundExecutor;
import app.converter2.ResultListener;
import app.core2.AppTaskRunner;
import app.crash.report.UiHelper;
import app.task.DispatchRunnable;
import app.ui.gallery.ItemAdapter;
import app.ui2.ConvertedListFragment;
import app.ui2.ImageListFragment;

import handlers.TaskCallback;
import host.FragmentHost;
import support.ActivityRef;

import zalbezo.jpeg.xl.image.viewer.converter.R;

import java.util.ArrayList;

/**
 * The app's result observer, kept in an ads package (field target holds the captured object):
 * kind 5 and 6 observe the image list and the converted list for their fragments; any other kind
 * is the image viewer's PDF result, whose target is the FragmentHost at the head of the viewer chain
 * (FragmentHost.owner -> TaskCallback.owner -> ActivityRef.activity = the ImageViewerActivity).
 */
public final class ResultObserver implements Observer<Object>, ResultListener {
    public final int kind;
    public final Object target;

    public ResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // A null value counts as an empty list, so the empty-state text shows and the casts below
        // still work.
        ArrayList list = value == null ? new ArrayList() : (ArrayList) value;
        switch (kind) {
            case 5: {
                ImageListFragment fragment = (ImageListFragment) target;
                // A fragment without a binding has no views to fill, so the result is dropped and
                // items keeps its old value.
                if (fragment.binding == null) {
                    return;
                }
                fragment.items = list;
                fragment.binding.progressBar.setVisibility(View.GONE);
                fragment.binding.progressBarText.setVisibility(View.GONE);
                fragment.binding.noImageFound.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                // A new adapter each time: the list is replaced as a whole, not merged into the
                // old one.
                fragment.adapter = new ItemAdapter(list);
                // The click host gives a tapped item its fragment, whose list the viewer opens.
                fragment.adapter.host = fragment.clickHandler;
                RecyclerView recyclerView = fragment.binding.recyclerView;
                // Three columns: ImageViewHolder sizes each thumbnail to a third of the screen width.
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
                recyclerView.setAdapter(fragment.adapter);
                break;
            }
            case 6: {
                ConvertedListFragment fragment = (ConvertedListFragment) target;
                // The converted list's adapter also needs the activity, so a detached fragment
                // drops the result too.
                if (fragment.binding == null || fragment.getActivity() == null) {
                    return;
                }
                fragment.items = list;
                fragment.binding.progressBar.setVisibility(View.GONE);
                fragment.binding.noSelectedImage.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                fragment.adapter = new ItemAdapter(fragment.getActivity(), list);
                fragment.adapter.host = fragment.clickHandler;
                RecyclerView recyclerView = fragment.binding.recyclerView;
                // One column, unlike the three-column image grid.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                recyclerView.setAdapter(fragment.adapter);
                break;
            }
            // Any other kind is the PDF result kind and only uses onResult; a LiveData change is
            // ignored.
            default:
                break;
        }
    }

    /**
     * The viewer's PDF is done: on success its record is stored in the background (DispatchRunnable
     * kind 28) and then AppTaskRunner kind 24 shows the ad and opens it; on failure the file error
     * shows.
     */
    @Override
    public final void onResult(boolean success, Uri uri) {
        if (success) {
            // The ad and the opening run as the second task, once the record is stored.
            BackgroundExecutor.runAsync(new DispatchRunnable(this, uri, 28), new AppTaskRunner(this, 24, uri));
            return;
        }
        // This cast chain needs the target to be the viewer's FragmentHost; any other type throws
        // ClassCastException here.
        Activity viewer = (Activity) ((ActivityRef) ((TaskCallback) ((FragmentHost) target).owner).owner).activity;
        UiHelper.showDialog(viewer, viewer.getString(R.string.file_error), viewer.getString(R.string.okay), "",
                null, null, false);
    }
}
