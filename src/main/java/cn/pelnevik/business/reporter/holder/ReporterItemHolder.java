/*
 * Holder with no bound views or logic; it only passes itemView to BaseHolder.
 */
package cn.pelnevik.business.reporter.holder;

import android.view.View;

import app.base.holder.BaseHolder;

public class ReporterItemHolder extends BaseHolder {
    public ReporterItemHolder(View itemView) {
        super(itemView);
    }
}
