/*
 * Copies the router arguments "type", "name", "rule", "my" and "from" from the target's argument
 * bundle into the matching AdviseSubFragment fields. Each line calls getArguments() directly, so a
 * bundle must be set before inject runs; absent keys yield 0, null or false.
 */
package cn.pelnevik.business.advise.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AdviseSubFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AdviseSubFragment substitute = (AdviseSubFragment)target;
    substitute.label = substitute.getArguments().getInt("type");
    substitute.channel = substitute.getArguments().getString("name");
    substitute.actionUrl = substitute.getArguments().getString("rule");
    substitute.my = substitute.getArguments().getBoolean("my");
    substitute.from = substitute.getArguments().getInt("from");
  }
}
