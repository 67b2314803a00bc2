/*
 * Fills EarnRankActivity's type field from the launching intent's int extra named "type" when
 * inject is called with that activity.
 */
package com.selriro.xuanshang.ui.activity.earnrank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EarnRankActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EarnRankActivity substitute = (EarnRankActivity)target;
    // The field's own value is the fallback, so a missing extra leaves type at 0 and the activity
    // shows the earnings ranking.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
