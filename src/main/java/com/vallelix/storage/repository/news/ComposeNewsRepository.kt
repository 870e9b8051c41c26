package com.vallelix.storage.repository.news

class ComposeNewsRepository
