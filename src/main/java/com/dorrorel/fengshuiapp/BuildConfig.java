package com.dorrorel.fengshuiapp;

public final class BuildConfig
{
  public static final boolean DEBUG = true;
}
