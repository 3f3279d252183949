package com.callaTra.callaTra.di2

import com.callaTra.callaTra.orders.datasource.LocalOrderDataSource
import com.callaTra.callaTra.h.repository.OrderDataSource
import com.callaTra.callaTra.orders.datasource.RemoteOrderDataSource
import com.callaTra.callaTra.orders.viewmodel.AllOrderViewmodel
import com.callaTra.callaTra.orders.viewmodel.OrderDetailsViewModel
import com.callaTra.callaTra.orders.viewmodel.OrderViewModel

// Registers the order repositories as factories and the order view models as view model factories
internal object ModuleSetup : (i.b.c.h.a) -> Unit {
	override fun `invoke`(module: i.b.c.h.a) {
		// Shared by all six registrations below.
		val kind = i.b.c.e.c.Factory

		// LocalOrderDataSource is bound to ContactsRepositoryDefinition, which returns a
		// LocalOrderRepository.
		val localDefinition = ContactsRepositoryDefinition
		// Each registration asks module for its own scope and options rather than reusing one.
		val localScope = module.b()
		val localOptions = module.d(false, false)
		i.b.c.l.b.f(localScope,
			i.b.c.e.a(localScope, LocalOrderDataSource::class, null, localDefinition, kind, emptyList(),
				localOptions, null, null, 384),
			false, 2)

		// RemoteOrderDataSource is bound to CacheDefinition, which returns a
		// RemoteOrderRepository.
		val remoteDefinition = CacheDefinition
		val remoteScope = module.b()
		val remoteOptions = module.d(false, false)
		i.b.c.l.b.f(remoteScope,
			i.b.c.e.a(remoteScope, RemoteOrderDataSource::class, null, remoteDefinition, kind, emptyList(),
				remoteOptions, null, null, 384),
			false, 2)

		// OrderDataSource needs both data sources above, and all three view models below need it.
		val repositoryDefinition = SettingsDefinition
		val repositoryScope = module.b()
		val repositoryOptions = module.d(false, false)
		i.b.c.l.b.f(repositoryScope,
			i.b.c.e.a(repositoryScope, OrderDataSource::class, null, repositoryDefinition, kind, emptyList(),
				repositoryOptions, null, null, 384),
			false, 2)

		val ordersViewModelDefinition = OrdersViewModelDefinition
		val ordersViewModelScope = module.b()
		val ordersViewModelOptions = module.d(false, false)
		// Unlike the repository beans, this bean is kept in a variable because it is passed on
		// after being added.
		val ordersViewModelBean = i.b.c.e.a(ordersViewModelScope, OrderViewModel::class, null,
			ordersViewModelDefinition, kind, emptyList(), ordersViewModelOptions, null, null, 384)
		i.b.c.l.b.f(ordersViewModelScope, ordersViewModelBean, false, 2)
		// Applied only to the three view model beans, each after it has been added to its scope.
		com.yalantis.ucrop.a.D(ordersViewModelBean)

		val activeOrdersDefinition = ActiveOrdersDefinition
		val activeOrdersScope = module.b()
		val activeOrdersOptions = module.d(false, false)
		val activeOrdersBean = i.b.c.e.a(activeOrdersScope, OrderDetailsViewModel::class, null,
			activeOrdersDefinition, kind, emptyList(), activeOrdersOptions, null, null, 384)
		i.b.c.l.b.f(activeOrdersScope, activeOrdersBean, false, 2)
		com.yalantis.ucrop.a.D(activeOrdersBean)

		val statsDefinition = StatsDefinition
		val statsScope = module.b()
		val statsOptions = module.d(false, false)
		val statsBean = i.b.c.e.a(statsScope, AllOrderViewmodel::class, null,
			statsDefinition, kind, emptyList(), statsOptions, null, null, 384)
		i.b.c.l.b.f(statsScope, statsBean, false, 2)
		com.yalantis.ucrop.a.D(statsBean)
	}
}
