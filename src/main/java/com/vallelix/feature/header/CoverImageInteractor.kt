package com.vallelix.feature.header

class CoverImageInteractor
