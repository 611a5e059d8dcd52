/*
 * Receives the reply-praise response started by PraiseClickListener and updates that listener's
 * card. When the status is zero and the body is present, it flips the entity's praised flag and
 * shows the +1 hint if the flag became true. It then redraws the count with the server's number.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.PraiseEntity;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import app.http.client.HttpResultObserver;

class PraiseResultCallback extends HttpResultObserver<HttpResultEntity<PraiseEntity>> {

    final PraiseClickListener clickListener;

    PraiseResultCallback(PraiseClickListener listener){
        super();
        this.clickListener=listener;
    }

    @Override
    protected void onFailure(int code, String error) {
        // Failures go only to the base handling, and the praised state and count stay as they
        // were.
        super.onFailure(code, error);
    }

    @Override
    protected void onSuccess(HttpResultEntity<PraiseEntity> entity) {
        if(clickListener.holder.mPraiseTV==null){
            //点赞马上出来结果，但是视图已经被回收了，直接忽略即可
            return;
        }
        if(entity==null){
            return;
        }

        // A missing body or a non-zero status shows the server's message and leaves the praised
        // flag unchanged.
        if(entity.getObject()==null||entity.getStatus()!=0){
            ToastUtils.showMessage(clickListener.holder.itemView.getContext(), entity.getMessage());
            return;
        }
        //请求成功了，反转点赞状态
        clickListener.entity.setIs_praised(!clickListener.entity.is_praised());

        if(clickListener.entity.is_praised()) {
            clickListener.holder.showPraiseHint();
        }

        // The count comes from the response, not from the old count plus or minus one.
        clickListener.holder.updatePraise(clickListener.holder.isContentDeleted(clickListener.entity), clickListener.entity.is_praised(), entity.getObject().getPraise_count());
    }
}
