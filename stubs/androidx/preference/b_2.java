// Replacement for AndroidX's PreferenceFragmentCompat, built on the platform Fragment: inflates the
// screen in g0, lists its entries and hands a tap to e.
package androidx.preference;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import kotlinx.coroutines.CoroutineScopeKt;

public abstract class b_2 extends Fragment {
    public e_2 m0;
    // A screen waits to be listed.
    public boolean o0;
    // The list view exists.
    public boolean p0;
    // Message 1 lists the entries of the current screen.
    public final Handler r0 = new Handler(Looper.getMainLooper(), message -> {
        bindEntries();
        return true;
    });
    // onDestroy ran.
    public boolean U;
    public LinearLayout entryList;
    public LifecycleCoroutineScopeImpl lifecycleScope;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        B(savedInstanceState);
    }

    public void B(Bundle savedInstanceState) {
        m0 = new e_2();
        g0(getArguments() == null ? null : getArguments().getString("root_key"));
    }

    public abstract void g0(String rootKey);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // PreferenceFragmentCompat lists its entries in a RecyclerView with a layout for each kind
        // of entry; here each child becomes one plain text row in a vertical LinearLayout.
        entryList = new LinearLayout(inflater.getContext());
        entryList.setOrientation(LinearLayout.VERTICAL);
        return entryList;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (o0) {
            bindEntries();
        }
        p0 = true;
    }

    public void bindEntries() {
        entryList.removeAllViews();
        for (Preference preference : m0.g.children) {
            TextView entry = (TextView) m().inflate(android.R.layout.simple_list_item_1, entryList, false);
            entry.setText(preference.w);
            entry.setOnClickListener(view -> e(preference));
            entryList.addView(entry);
        }
    }

    // A tap on an entry; true when it was handled.
    public boolean e(Preference preference) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleScope != null) {
            CoroutineScopeKt.cancel(lifecycleScope, null);
        }
        E();
    }

    public void E() {
        U = true;
    }

    public Context Z() {
        if (getContext() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return getContext();
    }

    public FragmentActivity X() {
        // Unlike requireActivity, which checks getActivity() itself, this checks only the context
        // and then casts what getActivity() returns.
        Z();
        return (FragmentActivity) getActivity();
    }

    public LayoutInflater m() {
        return getLayoutInflater();
    }

    public Resources s() {
        return Z().getResources();
    }

    public String v(int id) {
        return Z().getString(id);
    }
}
