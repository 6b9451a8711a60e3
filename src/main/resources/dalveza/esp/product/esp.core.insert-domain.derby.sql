INSERT INTO ESP_DOMAIN (ID, NAME) VALUES (1, 'font'), (2, 'test');
