/*
 * ARouter injector for ReporterHomeActivity that reads the long extra EXTRA_REPORTER_ID from the
 * activity's Intent into reporterId, keeping the field's current value (0 by default) when the
 * extra is absent.
 */
package cn.pelnevik.www.covermedia.reporter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReporterHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReporterHomeActivity substitute = (ReporterHomeActivity)target;
    substitute.reporterId = substitute.getIntent().getLongExtra("EXTRA_REPORTER_ID", substitute.reporterId);
  }
}
