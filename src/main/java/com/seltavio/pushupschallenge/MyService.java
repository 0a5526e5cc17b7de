/*
 * Receives Firebase Messaging events and keeps only the handling inherited from the base service.
 */
package com.seltavio.pushupschallenge;

import com.google.firebase.messaging.FirebaseMessagingService;

public final class MyService extends FirebaseMessagingService {}
