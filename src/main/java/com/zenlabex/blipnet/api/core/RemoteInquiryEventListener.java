package com.zenlabex.blipnet.api.core;

import com.zenlabex.blipnet.api.event.InquiryEvent;

import java.rmi.RemoteException;

/**
 * Remote entry point through which the BlipServer hands InquiryEvents to the listener adapter.
 */
public interface RemoteInquiryEventListener extends RemoteBlipServerEventListener
{
  public void handleInquiryEvent(InquiryEvent event)
    throws RemoteException;
}
