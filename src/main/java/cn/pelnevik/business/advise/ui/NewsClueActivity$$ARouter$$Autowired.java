/*
 * Fills NewsClueActivity.publishInfo when inject is called with that activity. It looks up the
 * router's SerializationService, casts the target, and reads the serializable intent extra
 * "clue_type_key" into the field.
 */
package cn.pelnevik.business.advise.ui;

import cn.pelnevik.business.advise.data.AdvisePublishBaseInfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsClueActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsClueActivity substitute = (NewsClueActivity)target;
    substitute.publishInfo = (AdvisePublishBaseInfo) substitute.getIntent().getSerializableExtra("clue_type_key");
  }
}
