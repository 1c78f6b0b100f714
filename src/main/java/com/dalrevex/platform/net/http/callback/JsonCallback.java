/*
 * An abstract callback with success and failure hooks, plus bindData to parse a response body.
 */
package com.dalrevex.platform.net.http.callback;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 接口回调：返回体按子类声明的类型参数T解析；未声明类型参数时解析为Map等通用对象
 */
public abstract class JsonCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onFailure(Exception e);

    public T bindData(String body) {
        Type type = Object.class;
        // getGenericSuperclass shows T only when a subclass fixes it. For example, new
        // JsonCallback<LoginModel>(){} gives LoginModel, while a subclass that passes its own type
        // variable gives a TypeVariable, not a ParameterizedType with a class.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        // A new Gson is built on each call.
        return new Gson().fromJson(body, type);
    }
}
