package com.vallelix

import android.app.Application

class VallelixApplication : Application()
