/*
 * Binds the fragment's SuperRecyclerView field to the matrix_rv view, and nulls it on unbind. The
 * lookup throws if the layout lacks that id.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class MatrixFragment_ViewBinding implements Unbinder {
  private MatrixFragment target;

  public MatrixFragment_ViewBinding(MatrixFragment target, View source) {
    this.target = target;

    target.mMatrixRecyclerView = Utils.findRequiredViewAsType(source, R.id.matrix_rv, "field 'mMatrixRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    MatrixFragment target = this.target;
    // Unbinding is allowed only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMatrixRecyclerView = null;
  }
}
