package com.wellevan.castscreen;

import b.c.a.d.b0;
import b.c.a.d.o;
import b.k.a.f.a.a_2;

import com.wellevan.castscreen.ui.activity.MainActivity;
import com.draveto.module.smartapp.app.QXApplication;

public class MyApp extends QXApplication {

    @Override
    public a_2 a() {
        a_2 entry = new a_2(getApplicationContext());
        entry.c = "huawei";
        entry.d = MainActivity.class;
        return entry;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        b0.b(this);

        o config = o.p();
        config.x(false);
    }
}
