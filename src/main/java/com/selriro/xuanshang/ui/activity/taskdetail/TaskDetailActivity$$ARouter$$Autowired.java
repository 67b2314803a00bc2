package com.selriro.xuanshang.ui.activity.taskdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Hand-written in the form ARouter generates for TaskDetailActivity's String field.
 */
public class TaskDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskDetailActivity substitute = (TaskDetailActivity)target;
    // The "id" extra is read as a plain string; if it is absent, id stays null.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
