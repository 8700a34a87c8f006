/*
 * Generic two-way result callback: one method for an exception, one for the typed response.
 */
package com.belvoro.xsteacher.mycallback;

 public interface LoginInterface<T>{
     void onError(Exception e);
     void onResponse(T response);
 }
