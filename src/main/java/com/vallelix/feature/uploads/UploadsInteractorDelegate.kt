package com.vallelix.feature.uploads

class UploadsInteractorDelegate
