/*
 * Token kinds a JSON stream can yield: brackets, names, scalar values and end of document.
 */
package com.dalrevex.gson.stream;

public enum JsonToken {
    BEGIN_ARRAY,  //开始数组[
    END_ARRAY,    //结束数组
    BEGIN_OBJECT, //开始对象{
    END_OBJECT,   // 结束对象
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT,
}
