package com.dordelio.post.model.publish;

import com.dordelio.post.model.login.LoginModel;

public class ServiceModel {
    public EidtDetailsDateModel.ServiceDate service;
    public LoginModel.User user;

    public EidtDetailsDateModel.ServiceDate getService() {
        return service;
    }

    public LoginModel.User getUser() {
        return user;
    }
}
