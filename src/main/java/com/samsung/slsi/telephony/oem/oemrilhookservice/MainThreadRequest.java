/*
 * Carries one request's argument, target phone id (-1 when null is given) and completion result.
 */
package com.samsung.slsi.telephony.oem.oemrilhookservice;

final class MainThreadRequest {
  public Object argument;
  public Object result;
  public Integer phoneId = -1;

  public MainThreadRequest(Object argument, Integer phoneId) {
      this.argument = argument;
      if(phoneId != null) {
          this.phoneId = phoneId;
      }
  }
}
