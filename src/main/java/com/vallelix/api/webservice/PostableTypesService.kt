/*
 * Declares a service interface that has no members to call.
 */
package com.vallelix.api.webservice

interface PostableTypesService
