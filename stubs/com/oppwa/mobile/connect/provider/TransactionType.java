// OPPWA mobile SDK stand-in.
package com.oppwa.mobile.connect.provider;

public enum TransactionType { SYNC, ASYNC }
