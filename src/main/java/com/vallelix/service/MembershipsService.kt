package com.vallelix.service

interface MembershipsService
