/* Stand-in for androidx.viewbinding's ViewBinding (no viewbinding artifact is served): what the classes in databinding/ implement. */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
