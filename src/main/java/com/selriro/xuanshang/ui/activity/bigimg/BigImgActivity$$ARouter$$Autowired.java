/*
 * Fills BigImgActivity's url field from the launching intent's "url" string extra when ARouter
 * injects the activity.
 */
package com.selriro.xuanshang.ui.activity.bigimg;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BigImgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BigImgActivity substitute = (BigImgActivity)target;
    // If the intent has no "url" extra, getStringExtra yields null and url becomes null.
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
