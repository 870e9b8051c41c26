package com.vallelix.util

class SharedStorageUtils
