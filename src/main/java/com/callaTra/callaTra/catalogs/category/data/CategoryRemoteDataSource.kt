/*
 * Gives the CategoryMarker type a class built from an ApiService; it declares no members.
 */
package com.callaTra.callaTra.catalogs.category.data

import com.callaTra.callaTra.catalogs.category.source.CategoryMarker
import com.callaTra.callaTra.data.ApiService

class CategoryRemoteDataSource(webservice: ApiService) : CategoryMarker
